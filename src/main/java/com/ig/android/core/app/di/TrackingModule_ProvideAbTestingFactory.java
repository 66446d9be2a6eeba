/*
 * Supplies an Expensive wrapper around the A/B testing object to Dagger by passing the Analytics
 * instance, resolved from its Provider, to the module's provideAbTesting. create() or the
 * constructor stores the module and that Provider, and each get() calls the module again.
 */
package com.ig.android.core.app.di;

import com.ig.android.core.analytics.Analytics;
import com.ig.android.core.analytics.trackers.swrve.SwrveAbTesting;
import com.ig.android.core.base.Expensive;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvideAbTestingFactory implements Factory<Expensive<SwrveAbTesting>> {
  private final TrackingModule module;

  private final Provider<Analytics> analyticsProvider;

  public TrackingModule_ProvideAbTestingFactory(TrackingModule module,
      Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Expensive<SwrveAbTesting> get() {
    // Analytics is resolved on every call, so the Provider's own behaviour decides whether the
    // same instance is reused.
    return provideAbTesting(module, analyticsProvider.get());
  }

  public static TrackingModule_ProvideAbTestingFactory create(TrackingModule module,
      Provider<Analytics> analyticsProvider) {
    return new TrackingModule_ProvideAbTestingFactory(module, analyticsProvider);
  }

  public static Expensive<SwrveAbTesting> provideAbTesting(TrackingModule instance,
      Analytics analytics) {
    return Preconditions.checkNotNull(instance.provideAbTesting(analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
