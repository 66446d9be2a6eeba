/*
 * Creates HomeScreenRotationTracker from an OrientationTracker and an OrientationProvider, the
 * same two inputs AutomaticallyHandleRotationTracker takes. The orientation provider is the type
 * OrientationProvider_Factory builds from Resources. create() wraps the providers, get() resolves
 * them, and newInstance calls the constructor.
 */
package com.ig.android.core.app.tracking.trackers;

import com.ig.android.core.app.tracking.swrve.OrientationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeScreenRotationTracker_Factory
    implements Factory<HomeScreenRotationTracker> {
  private final Provider<OrientationTracker> trackerProvider;

  private final Provider<OrientationProvider> orientationProvider;

  public HomeScreenRotationTracker_Factory(
      Provider<OrientationTracker> trackerProvider,
      Provider<OrientationProvider> orientationProvider) {
    this.trackerProvider = trackerProvider;
    this.orientationProvider = orientationProvider;
  }

  @Override
  public HomeScreenRotationTracker get() {
    // The tracker is resolved before the orientation provider, and a new instance is built per
    // call.
    return newInstance(trackerProvider.get(), orientationProvider.get());
  }

  public static HomeScreenRotationTracker_Factory create(
      Provider<OrientationTracker> trackerProvider,
      Provider<OrientationProvider> orientationProvider) {
    return new HomeScreenRotationTracker_Factory(trackerProvider, orientationProvider);
  }

  public static HomeScreenRotationTracker newInstance(
      OrientationTracker tracker, OrientationProvider orientationProvider) {
    return new HomeScreenRotationTracker(tracker, orientationProvider);
  }
}
