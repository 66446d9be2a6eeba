/*
 * Builds a PageViewTrackerDecorationCommand for Dagger from an Analytics instance; get() resolves
 * the analytics provider and passes the result through newInstance to the constructor, creating a
 * new command per call.
 */
package com.ig.android.core.app.decorator;

import com.ig.android.core.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageViewTrackerDecorationCommand_Factory implements Factory<PageViewTrackerDecorationCommand> {
  private final Provider<Analytics> analyticsProvider;

  public PageViewTrackerDecorationCommand_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PageViewTrackerDecorationCommand get() {
    return newInstance(analyticsProvider.get());
  }

  public static PageViewTrackerDecorationCommand newInstance(Analytics analytics) {
    return new PageViewTrackerDecorationCommand(analytics);
  }
}
