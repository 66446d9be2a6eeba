/*
 * Builds an OrientationTrackableDecorator for Dagger by handing it three rotation tracker
 * providers unresolved: automatic handling, manual handling and the home screen. get() calls get()
 * on none of them, so building the decorator constructs no tracker. A tracker is obtained only
 * when the decorator calls get() on its provider.
 */
package com.ig.android.core.app.decorator;

import com.ig.android.core.app.tracking.trackers.AutomaticallyHandleRotationTracker;
import com.ig.android.core.app.tracking.trackers.HomeScreenRotationTracker;
import com.ig.android.core.app.tracking.trackers.ManuallyHandleRotationTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrientationTrackableDecorator_Factory implements Factory<OrientationTrackableDecorator> {
  private final Provider<AutomaticallyHandleRotationTracker> automaticRotationTrackerProvider;

  private final Provider<ManuallyHandleRotationTracker> manualRotationTrackerProvider;

  private final Provider<HomeScreenRotationTracker> homeScreenRotationTrackerProvider;

  public OrientationTrackableDecorator_Factory(
      Provider<AutomaticallyHandleRotationTracker> automaticRotationTrackerProvider,
      Provider<ManuallyHandleRotationTracker> manualRotationTrackerProvider,
      Provider<HomeScreenRotationTracker> homeScreenRotationTrackerProvider) {
    this.automaticRotationTrackerProvider = automaticRotationTrackerProvider;
    this.manualRotationTrackerProvider = manualRotationTrackerProvider;
    this.homeScreenRotationTrackerProvider = homeScreenRotationTrackerProvider;
  }

  @Override
  public OrientationTrackableDecorator get() {
    // Passes the three provider fields themselves, so the decorator is the only object built per
    // call.
    return newInstance(automaticRotationTrackerProvider, manualRotationTrackerProvider, homeScreenRotationTrackerProvider);
  }

  /**
   * Takes providers rather than trackers, so callers outside Dagger must also pass Provider
   * instances, for example lambdas that return a tracker.
   */
  public static OrientationTrackableDecorator newInstance(
      Provider<AutomaticallyHandleRotationTracker> automaticRotationTrackerProvider,
      Provider<ManuallyHandleRotationTracker> manualRotationTrackerProvider,
      Provider<HomeScreenRotationTracker> homeScreenRotationTrackerProvider) {
    return new OrientationTrackableDecorator(automaticRotationTrackerProvider, manualRotationTrackerProvider, homeScreenRotationTrackerProvider);
  }
}
