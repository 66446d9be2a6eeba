/*
 * Produces DarkModeFrequencyOfChangesTracker from Analytics, SharedPreferences and a TimeProvider.
 * The tracker it builds is the first constructor argument of DarkModeTrackerImpl. get() resolves
 * the three providers in declared order, and newInstance forwards them unchanged.
 */
package com.ig.android.core.app.tracking.trackers;

import android.content.SharedPreferences;

import com.ig.android.core.analytics.Analytics;
import com.ig.android.core.base.time.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DarkModeFrequencyOfChangesTracker_Factory
    implements Factory<DarkModeFrequencyOfChangesTracker> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<TimeProvider> timeProvider;

  public DarkModeFrequencyOfChangesTracker_Factory(
      Provider<Analytics> analyticsProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<TimeProvider> timeProvider) {
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public DarkModeFrequencyOfChangesTracker get() {
    // Each call creates a new tracker object; this factory keeps no instance between calls.
    return newInstance(
        analyticsProvider.get(), preferencesProvider.get(), timeProvider.get());
  }

  public static DarkModeFrequencyOfChangesTracker newInstance(
      Analytics analytics, SharedPreferences preferences, TimeProvider timeProvider) {
    return new DarkModeFrequencyOfChangesTracker(analytics, preferences, timeProvider);
  }
}
