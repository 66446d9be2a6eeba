/*
 * Builds AvailableFundsInteractor objects around an AvailableFundsSubscription taken from a
 * Provider. Code can create the factory from that Provider, or build the interactor straight from
 * a subscription it already holds.
 */
package com.zenmeria.android.payments.subscription;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailableFundsInteractor_Factory implements Factory<AvailableFundsInteractor> {
  private final Provider<AvailableFundsSubscription> subscriptionProvider;

  public AvailableFundsInteractor_Factory(Provider<AvailableFundsSubscription> subscriptionProvider) {
    this.subscriptionProvider = subscriptionProvider;
  }

  @Override
  public AvailableFundsInteractor get() {
    // A new interactor is made on each call, but the subscription it wraps may be shared,
    // depending on the provider's binding.
    return new AvailableFundsInteractor(subscriptionProvider.get());
  }

  public static AvailableFundsInteractor_Factory create(Provider<AvailableFundsSubscription> subscriptionProvider) {
    // Each call makes a new factory that holds the given provider.
    return new AvailableFundsInteractor_Factory(subscriptionProvider);
  }

  /** Proxies {@link AvailableFundsInteractor#AvailableFundsInteractor(AvailableFundsSubscription)}. */
  public static AvailableFundsInteractor newAvailableFundsInteractor(AvailableFundsSubscription subscription) {
    // No provider is involved here; the caller supplies the subscription.
    return new AvailableFundsInteractor(subscription);
  }
}
