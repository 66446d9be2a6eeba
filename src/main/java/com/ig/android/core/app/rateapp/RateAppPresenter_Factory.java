/*
 * Builds a RateAppPresenter from a RateAppPropertyManager and an AppTracker. The get method
 * fetches both from their providers each time, and newInstance passes them straight to the
 * constructor, so it can also be called with objects obtained elsewhere.
 */
package com.ig.android.core.app.rateapp;

import com.ig.android.core.app.tracking.trackers.AppTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateAppPresenter_Factory implements Factory<RateAppPresenter> {
  private final Provider<RateAppPropertyManager> propertyManagerProvider;

  private final Provider<AppTracker> trackerProvider;

  public RateAppPresenter_Factory(Provider<RateAppPropertyManager> propertyManagerProvider,
      Provider<AppTracker> trackerProvider) {
    this.propertyManagerProvider = propertyManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public RateAppPresenter get() {
    // Nothing is cached here, so each presenter receives whatever instances the providers return
    // at that moment.
    return newInstance(propertyManagerProvider.get(), trackerProvider.get());
  }

  public static RateAppPresenter newInstance(RateAppPropertyManager propertyManager,
      AppTracker tracker) {
    return new RateAppPresenter(propertyManager, tracker);
  }
}
