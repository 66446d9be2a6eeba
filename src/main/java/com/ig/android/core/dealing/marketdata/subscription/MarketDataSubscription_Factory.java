/*
 * Builds MarketDataSubscription objects by pairing an RxStreamerClient with a
 * MarketDataSubscriptionDetails. create stores both providers. Each get call takes a client and a
 * details object from them and passes the pair to newInstance, which calls the subscription's
 * constructor.
 */
package com.ig.android.core.dealing.marketdata.subscription;

import com.ig.android.core.lightstreamer.rx.RxStreamerClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketDataSubscription_Factory implements Factory<MarketDataSubscription> {
  private final Provider<RxStreamerClient> clientProvider;

  private final Provider<MarketDataSubscriptionDetails> detailsProvider;

  public MarketDataSubscription_Factory(Provider<RxStreamerClient> clientProvider,
      Provider<MarketDataSubscriptionDetails> detailsProvider) {
    this.clientProvider = clientProvider;
    this.detailsProvider = detailsProvider;
  }

  @Override
  public MarketDataSubscription get() {
    // If detailsProvider wraps MarketDataSubscriptionDetails_Factory, each subscription gets its
    // own new details object.
    return newInstance(clientProvider.get(), detailsProvider.get());
  }

  public static MarketDataSubscription_Factory create(Provider<RxStreamerClient> clientProvider,
      Provider<MarketDataSubscriptionDetails> detailsProvider) {
    return new MarketDataSubscription_Factory(clientProvider, detailsProvider);
  }

  /**
   * The client comes first and the details second, matching the subscription's constructor
   * signature.
   */
  public static MarketDataSubscription newInstance(RxStreamerClient client,
      MarketDataSubscriptionDetails details) {
    return new MarketDataSubscription(client, details);
  }
}
