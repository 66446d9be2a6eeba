/*
 * Constructs GetWatchlistsInteractor objects for Dagger from four Providers: a
 * WatchlistRepositoryFactory, a CustomWatchlistFirstComparator, a NetworkConnectionObserver and a
 * MarketsAccountInfoProvider. The providers are captured once, either by the constructor or
 * through create, and get resolves all four and forwards them to newInstance in the same order the
 * interactor constructor takes them.
 */
package com.zenmeria.android.markets.network.interactors;

import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.zenmeria.android.markets.MarketsAccountInfoProvider;
import com.zenmeria.android.markets.network.gateway.WatchlistRepositoryFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class GetWatchlistsInteractor_Factory implements Factory<GetWatchlistsInteractor> {
  private final Provider<WatchlistRepositoryFactory> factoryProvider;

  /**
   * Supplies the comparator that puts a null watchlist first, then editable watchlists ahead of
   * non-editable ones.
   */
  private final Provider<CustomWatchlistFirstComparator> comparatorProvider;

  private final Provider<NetworkConnectionObserver> observerProvider;

  private final Provider<MarketsAccountInfoProvider> accountInfoProvider;

  public GetWatchlistsInteractor_Factory(Provider<WatchlistRepositoryFactory> factoryProvider,
      Provider<CustomWatchlistFirstComparator> comparatorProvider,
      Provider<NetworkConnectionObserver> observerProvider,
      Provider<MarketsAccountInfoProvider> accountInfoProvider) {
    this.factoryProvider = factoryProvider;
    this.comparatorProvider = comparatorProvider;
    this.observerProvider = observerProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public GetWatchlistsInteractor get() {
    // The providers are called left to right on every get, so a fresh interactor is built per
    // call, and an exception from any provider propagates before the constructor runs.
    return newInstance(factoryProvider.get(), comparatorProvider.get(), observerProvider.get(), accountInfoProvider.get());
  }

  public static GetWatchlistsInteractor_Factory create(
      Provider<WatchlistRepositoryFactory> factoryProvider,
      Provider<CustomWatchlistFirstComparator> comparatorProvider,
      Provider<NetworkConnectionObserver> observerProvider,
      Provider<MarketsAccountInfoProvider> accountInfoProvider) {
    return new GetWatchlistsInteractor_Factory(factoryProvider, comparatorProvider, observerProvider, accountInfoProvider);
  }

  public static GetWatchlistsInteractor newInstance(WatchlistRepositoryFactory factory,
      CustomWatchlistFirstComparator comparator, NetworkConnectionObserver observer,
      MarketsAccountInfoProvider accountInfoProvider) {
    return new GetWatchlistsInteractor(factory, comparator, observer, accountInfoProvider);
  }
}
