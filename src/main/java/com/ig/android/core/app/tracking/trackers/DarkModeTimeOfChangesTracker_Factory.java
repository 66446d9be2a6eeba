/*
 * Builds DarkModeTimeOfChangesTracker from Analytics and a TimeProvider; unlike the frequency
 * tracker, it receives no SharedPreferences. The result is the second constructor argument of
 * DarkModeTrackerImpl.
 */
package com.ig.android.core.app.tracking.trackers;

import com.ig.android.core.analytics.Analytics;
import com.ig.android.core.base.time.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DarkModeTimeOfChangesTracker_Factory
    implements Factory<DarkModeTimeOfChangesTracker> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<TimeProvider> timeProvider;

  public DarkModeTimeOfChangesTracker_Factory(
      Provider<Analytics> analyticsProvider, Provider<TimeProvider> timeProvider) {
    this.analyticsProvider = analyticsProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public DarkModeTimeOfChangesTracker get() {
    // Analytics is resolved first, then the time provider, and a new tracker is built per call.
    return newInstance(analyticsProvider.get(), timeProvider.get());
  }

  public static DarkModeTimeOfChangesTracker newInstance(
      Analytics analytics, TimeProvider timeProvider) {
    return new DarkModeTimeOfChangesTracker(analytics, timeProvider);
  }
}
