/*
 * Builds AutomaticallyHandleRotationTracker from an OrientationTracker and an OrientationProvider.
 * Its constructor inputs and factory methods match HomeScreenRotationTracker_Factory exactly, so
 * the two trackers receive the same kinds of inputs and differ only in the class built.
 */
package com.ig.android.core.app.tracking.trackers;

import com.ig.android.core.app.tracking.swrve.OrientationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutomaticallyHandleRotationTracker_Factory
    implements Factory<AutomaticallyHandleRotationTracker> {
  private final Provider<OrientationTracker> trackerProvider;

  private final Provider<OrientationProvider> orientationProvider;

  public AutomaticallyHandleRotationTracker_Factory(
      Provider<OrientationTracker> trackerProvider,
      Provider<OrientationProvider> orientationProvider) {
    this.trackerProvider = trackerProvider;
    this.orientationProvider = orientationProvider;
  }

  @Override
  public AutomaticallyHandleRotationTracker get() {
    // The tracker is resolved before the orientation provider, and a new object is built per call.
    return newInstance(trackerProvider.get(), orientationProvider.get());
  }

  public static AutomaticallyHandleRotationTracker_Factory create(
      Provider<OrientationTracker> trackerProvider,
      Provider<OrientationProvider> orientationProvider) {
    // Only wraps the providers, so no dependency is fetched until get() runs.
    return new AutomaticallyHandleRotationTracker_Factory(trackerProvider, orientationProvider);
  }

  public static AutomaticallyHandleRotationTracker newInstance(
      OrientationTracker tracker, OrientationProvider orientationProvider) {
    return new AutomaticallyHandleRotationTracker(tracker, orientationProvider);
  }
}
