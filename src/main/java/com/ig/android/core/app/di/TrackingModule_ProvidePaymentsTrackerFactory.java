/*
 * Supplies a PaymentsTracker to Dagger. It takes an Analytics instance from its provider and
 * passes it to TrackingModule.providePaymentsTracker, and the static helper rejects a null result.
 */
package com.ig.android.core.app.di;

import com.ig.android.core.analytics.Analytics;
import com.ig.android.core.payments.tracking.PaymentsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvidePaymentsTrackerFactory implements Factory<PaymentsTracker> {
  private final TrackingModule module;

  private final Provider<Analytics> analyticsProvider;

  public TrackingModule_ProvidePaymentsTrackerFactory(TrackingModule module,
      Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PaymentsTracker get() {
    // Analytics is fetched on each call. This factory caches neither it nor the tracker.
    return providePaymentsTracker(module, analyticsProvider.get());
  }

  public static TrackingModule_ProvidePaymentsTrackerFactory create(TrackingModule module,
      Provider<Analytics> analyticsProvider) {
    return new TrackingModule_ProvidePaymentsTrackerFactory(module, analyticsProvider);
  }

  public static PaymentsTracker providePaymentsTracker(TrackingModule instance,
      Analytics analytics) {
    PaymentsTracker paymentsTracker = instance.providePaymentsTracker(analytics);
    // A null tracker from the module fails with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(paymentsTracker, "Cannot return null from a non-@Nullable @Provides method");
  }
}
