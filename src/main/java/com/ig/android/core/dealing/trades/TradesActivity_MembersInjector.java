/*
 * Sets the analytics field of a TradesActivity that already exists. Each injectMembers call takes
 * one Analytics from the provider and writes it through injectAnalytics, which can also be called
 * directly.
 */
package com.ig.android.core.dealing.trades;

import com.ig.android.core.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TradesActivity_MembersInjector implements MembersInjector<TradesActivity> {
  private final Provider<Analytics> analyticsProvider;

  public TradesActivity_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(TradesActivity instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(TradesActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
