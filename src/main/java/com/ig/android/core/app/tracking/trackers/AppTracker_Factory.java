/*
 * Creates AppTracker from Analytics, an OrientationProvider and a StringResolver. The factory
 * keeps one provider per dependency and resolves all three in get(). It then hands them to
 * newInstance, which calls the AppTracker constructor in the same order.
 */
package com.ig.android.core.app.tracking.trackers;

import com.ig.android.core.analytics.Analytics;
import com.ig.android.core.app.tracking.swrve.OrientationProvider;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppTracker_Factory implements Factory<AppTracker> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<OrientationProvider> orientationProvider;

  private final Provider<StringResolver> stringResolverProvider;

  public AppTracker_Factory(
      Provider<Analytics> analyticsProvider,
      Provider<OrientationProvider> orientationProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.analyticsProvider = analyticsProvider;
    this.orientationProvider = orientationProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public AppTracker get() {
    // Providers are queried analytics first, then orientation, then string resolver. Each call
    // yields a separate AppTracker.
    return newInstance(
        analyticsProvider.get(), orientationProvider.get(), stringResolverProvider.get());
  }

  public static AppTracker newInstance(
      Analytics analytics,
      OrientationProvider orientationProvider,
      StringResolver stringResolver) {
    return new AppTracker(analytics, orientationProvider, stringResolver);
  }
}
