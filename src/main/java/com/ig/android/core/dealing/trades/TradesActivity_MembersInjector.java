package com.ig.android.core.dealing.trades;

import com.ig.android.core.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injector for the trades activity; only analytics is injected.
 */
public final class TradesActivity_MembersInjector implements MembersInjector<TradesActivity> {
  @SuppressWarnings("unused")
  public TradesActivity_MembersInjector(Provider<Analytics> analyticsProvider) {
  }

  public static void injectAnalytics(TradesActivity instance, Analytics analytics) {
    // Analytics remains null until this assignment runs.
    instance.analytics = analytics;
  }
}
