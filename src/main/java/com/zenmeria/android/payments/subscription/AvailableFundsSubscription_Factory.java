/*
 * Builds AvailableFundsSubscription objects from a reactive streamer client, the subscription
 * details and the account info provider. Code either calls create() once with three Providers and
 * then get() for each subscription, or calls the static constructor wrapper with ready objects.
 * The details come from AvailableFundsSubscriptionDetails, whose factory builds a new one each
 * time, so each subscription built here gets its own details if that factory backs the binding.
 */
package com.zenmeria.android.payments.subscription;

import com.ig.android.core.lightstreamer.rx.RxStreamerClient;
import com.zenmeria.android.payments.PaymentsAccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailableFundsSubscription_Factory implements Factory<AvailableFundsSubscription> {
  private final Provider<RxStreamerClient> clientProvider;
  /**
   * When this provider is backed by the details factory in this package, every get() below yields
   * a fresh details object.
   */
  private final Provider<AvailableFundsSubscriptionDetails> detailsProvider;
  private final Provider<PaymentsAccountInfoProvider> accountInfoProvider;

  public AvailableFundsSubscription_Factory(Provider<RxStreamerClient> clientProvider, Provider<AvailableFundsSubscriptionDetails> detailsProvider, Provider<PaymentsAccountInfoProvider> accountInfoProvider) {
    this.clientProvider = clientProvider;
    this.detailsProvider = detailsProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public AvailableFundsSubscription get() {
    // All three providers are read in constructor order: client, details, account info. A new
    // subscription is returned on every call.
    return new AvailableFundsSubscription(clientProvider.get(), detailsProvider.get(), accountInfoProvider.get());
  }

  public static AvailableFundsSubscription_Factory create(Provider<RxStreamerClient> clientProvider, Provider<AvailableFundsSubscriptionDetails> detailsProvider, Provider<PaymentsAccountInfoProvider> accountInfoProvider) {
    // Each call yields a new factory. Nothing is resolved until get() runs.
    return new AvailableFundsSubscription_Factory(clientProvider, detailsProvider, accountInfoProvider);
  }

  /** Proxies {@link AvailableFundsSubscription#AvailableFundsSubscription(RxStreamerClient, AvailableFundsSubscriptionDetails, PaymentsAccountInfoProvider)}. */
  public static AvailableFundsSubscription newAvailableFundsSubscription(RxStreamerClient client, AvailableFundsSubscriptionDetails details, PaymentsAccountInfoProvider accountInfoProvider) {
    // The arguments go straight to the constructor in the same order that get() uses.
    return new AvailableFundsSubscription(client, details, accountInfoProvider);
  }
}
