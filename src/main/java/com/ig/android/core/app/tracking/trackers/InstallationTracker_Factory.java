/*
 * Builds InstallationTracker from a single Analytics dependency. get() fetches Analytics and
 * delegates to newInstance, so a new tracker is created each time.
 */
package com.ig.android.core.app.tracking.trackers;

import com.ig.android.core.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationTracker_Factory implements Factory<InstallationTracker> {
  private final Provider<Analytics> analyticsProvider;

  public InstallationTracker_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public InstallationTracker get() {
    return newInstance(analyticsProvider.get());
  }

  public static InstallationTracker newInstance(Analytics analytics) {
    return new InstallationTracker(analytics);
  }
}
