/*
 * Builds MarketDataRepository objects from a network connection observer and a MarketDataApi. Each
 * get call asks both providers for a value, observer first, and passes them to newInstance.
 */
package com.ig.android.core.dealing.marketdata.network;

import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketDataRepository_Factory implements Factory<MarketDataRepository> {
  private final Provider<NetworkConnectionObserver> observerProvider;

  private final Provider<MarketDataApi> apiProvider;

  public MarketDataRepository_Factory(Provider<NetworkConnectionObserver> observerProvider,
      Provider<MarketDataApi> apiProvider) {
    this.observerProvider = observerProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public MarketDataRepository get() {
    // The argument order matches MarketDataRepository's constructor: observer first, then api.
    // This is the reverse of the interactor factory's order.
    return newInstance(observerProvider.get(), apiProvider.get());
  }

  public static MarketDataRepository_Factory create(
      Provider<NetworkConnectionObserver> observerProvider, Provider<MarketDataApi> apiProvider) {
    return new MarketDataRepository_Factory(observerProvider, apiProvider);
  }

  public static MarketDataRepository newInstance(NetworkConnectionObserver observer,
      MarketDataApi api) {
    return new MarketDataRepository(observer, api);
  }
}
