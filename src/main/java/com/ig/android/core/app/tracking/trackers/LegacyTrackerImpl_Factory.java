/*
 * Builds LegacyTrackerImpl from Analytics and a RandomUidProvider, the dependency-free type that
 * RandomUidProvider_Factory builds.
 */
package com.ig.android.core.app.tracking.trackers;

import com.ig.android.core.analytics.Analytics;
import com.ig.android.core.app.tracking.swrve.RandomUidProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyTrackerImpl_Factory implements Factory<LegacyTrackerImpl> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<RandomUidProvider> uidProvider;

  public LegacyTrackerImpl_Factory(
      Provider<Analytics> analyticsProvider, Provider<RandomUidProvider> uidProvider) {
    this.analyticsProvider = analyticsProvider;
    this.uidProvider = uidProvider;
  }

  @Override
  public LegacyTrackerImpl get() {
    // Analytics is resolved first, then the uid provider. Each call yields a new tracker; whether
    // the uid provider is shared depends on the injected provider.
    return newInstance(analyticsProvider.get(), uidProvider.get());
  }

  public static LegacyTrackerImpl newInstance(
      Analytics analytics, RandomUidProvider uidProvider) {
    return new LegacyTrackerImpl(analytics, uidProvider);
  }
}
