/*
 * Combines a DarkModeFrequencyOfChangesTracker and a DarkModeTimeOfChangesTracker into a
 * DarkModeTrackerImpl, which AccountsTrackerImpl takes as a constructor argument. get() resolves
 * the frequency tracker before the time tracker and passes both to newInstance.
 */
package com.ig.android.core.app.tracking.trackers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DarkModeTrackerImpl_Factory implements Factory<DarkModeTrackerImpl> {
  private final Provider<DarkModeFrequencyOfChangesTracker> frequencyTrackerProvider;

  private final Provider<DarkModeTimeOfChangesTracker> timeTrackerProvider;

  public DarkModeTrackerImpl_Factory(
      Provider<DarkModeFrequencyOfChangesTracker> frequencyTrackerProvider,
      Provider<DarkModeTimeOfChangesTracker> timeTrackerProvider) {
    this.frequencyTrackerProvider = frequencyTrackerProvider;
    this.timeTrackerProvider = timeTrackerProvider;
  }

  @Override
  public DarkModeTrackerImpl get() {
    // A new DarkModeTrackerImpl is built per call, around whatever tracker instances the two
    // providers return.
    return newInstance(frequencyTrackerProvider.get(), timeTrackerProvider.get());
  }

  public static DarkModeTrackerImpl newInstance(
      DarkModeFrequencyOfChangesTracker frequencyTracker,
      DarkModeTimeOfChangesTracker timeTracker) {
    return new DarkModeTrackerImpl(frequencyTracker, timeTracker);
  }
}
