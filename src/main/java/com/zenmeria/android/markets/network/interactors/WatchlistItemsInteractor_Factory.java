/*
 * Builds WatchlistItemsInteractor objects for Dagger from three Providers for a MarketsRepository,
 * a NetworkConnectionObserver and a MarketsAccountInfoProvider, all kept in final fields after
 * construction. create returns a new factory over the given providers, get resolves them and
 * delegates to newInstance, and newInstance calls the interactor constructor with the same
 * argument order.
 */
package com.zenmeria.android.markets.network.interactors;

import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.zenmeria.android.markets.MarketsAccountInfoProvider;
import com.zenmeria.android.markets.network.gateway.MarketsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class WatchlistItemsInteractor_Factory implements Factory<WatchlistItemsInteractor> {
  private final Provider<MarketsRepository> repositoryProvider;

  private final Provider<NetworkConnectionObserver> observerProvider;

  private final Provider<MarketsAccountInfoProvider> accountInfoProvider;

  public WatchlistItemsInteractor_Factory(Provider<MarketsRepository> repositoryProvider,
      Provider<NetworkConnectionObserver> observerProvider,
      Provider<MarketsAccountInfoProvider> accountInfoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.observerProvider = observerProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public WatchlistItemsInteractor get() {
    // Each get re-queries all three providers, repository first, and returns a new interactor; an
    // exception thrown by any provider propagates before the constructor runs.
    return newInstance(repositoryProvider.get(), observerProvider.get(), accountInfoProvider.get());
  }

  public static WatchlistItemsInteractor_Factory create(
      Provider<MarketsRepository> repositoryProvider,
      Provider<NetworkConnectionObserver> observerProvider,
      Provider<MarketsAccountInfoProvider> accountInfoProvider) {
    return new WatchlistItemsInteractor_Factory(repositoryProvider, observerProvider, accountInfoProvider);
  }

  public static WatchlistItemsInteractor newInstance(MarketsRepository repository,
      NetworkConnectionObserver observer, MarketsAccountInfoProvider accountInfoProvider) {
    return new WatchlistItemsInteractor(repository, observer, accountInfoProvider);
  }
}
