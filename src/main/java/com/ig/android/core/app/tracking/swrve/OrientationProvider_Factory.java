/*
 * Produces OrientationProvider objects from Android Resources. The built type is a constructor
 * argument of AppTracker and of both rotation trackers whose factories appear alongside.
 */
package com.ig.android.core.app.tracking.swrve;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrientationProvider_Factory implements Factory<OrientationProvider> {
  private final Provider<Resources> resourcesProvider;

  public OrientationProvider_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public OrientationProvider get() {
    // Resources are fetched from the provider on each call, and a new OrientationProvider wraps
    // them.
    return newInstance(resourcesProvider.get());
  }

  public static OrientationProvider_Factory create(Provider<Resources> resourcesProvider) {
    return new OrientationProvider_Factory(resourcesProvider);
  }

  public static OrientationProvider newInstance(Resources resources) {
    return new OrientationProvider(resources);
  }
}
