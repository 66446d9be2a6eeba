/*
 * Dagger factory that builds a MarketSearchInteractor from a FindMarketsRepository and a
 * NetworkConnectionObserver. The constructor and create only store the two providers, and nothing
 * is resolved until get runs. Each get call asks both providers again and returns a new
 * interactor. newInstance lets code outside the graph pass in dependencies it already holds.
 */
package com.zenmeria.android.markets.watchlist.search;

import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.zenmeria.android.markets.network.gateway.FindMarketsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketSearchInteractor_Factory implements Factory<MarketSearchInteractor> {
  private final Provider<FindMarketsRepository> repositoryProvider;

  private final Provider<NetworkConnectionObserver> observerProvider;

  public MarketSearchInteractor_Factory(Provider<FindMarketsRepository> repositoryProvider,
      Provider<NetworkConnectionObserver> observerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.observerProvider = observerProvider;
  }

  @Override
  public MarketSearchInteractor get() {
    // The repository is resolved before the observer, which matches the constructor's parameter
    // order.
    return newInstance(repositoryProvider.get(), observerProvider.get());
  }

  public static MarketSearchInteractor_Factory create(
      Provider<FindMarketsRepository> repositoryProvider,
      Provider<NetworkConnectionObserver> observerProvider) {
    return new MarketSearchInteractor_Factory(repositoryProvider, observerProvider);
  }

  public static MarketSearchInteractor newInstance(FindMarketsRepository repository,
      NetworkConnectionObserver observer) {
    return new MarketSearchInteractor(repository, observer);
  }
}
