/*
 * Dagger factory for MarketSearchPresenter that holds providers for the search interactor, the
 * add-to-watchlist interactor and the network observer. get resolves all three on every call and
 * passes them to newInstance. Whether presenters share any dependency therefore depends on how
 * those providers are scoped.
 */
package com.zenmeria.android.markets.watchlist.search;

import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.zenmeria.android.markets.watchlist.add.AddToWatchlistInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketSearchPresenter_Factory implements Factory<MarketSearchPresenter> {
  private final Provider<MarketSearchInteractor> interactorProvider;

  private final Provider<AddToWatchlistInteractor> addToWatchlistProvider;

  private final Provider<NetworkConnectionObserver> observerProvider;

  public MarketSearchPresenter_Factory(Provider<MarketSearchInteractor> interactorProvider,
      Provider<AddToWatchlistInteractor> addToWatchlistProvider,
      Provider<NetworkConnectionObserver> observerProvider) {
    this.interactorProvider = interactorProvider;
    this.addToWatchlistProvider = addToWatchlistProvider;
    this.observerProvider = observerProvider;
  }

  @Override
  public MarketSearchPresenter get() {
    // Each call builds a new presenter, because this factory caches nothing.
    return newInstance(interactorProvider.get(), addToWatchlistProvider.get(), observerProvider.get());
  }

  /**
   * The arguments follow the constructor's order: interactor, watchlist interactor, observer.
   */
  public static MarketSearchPresenter newInstance(MarketSearchInteractor interactor,
      AddToWatchlistInteractor addToWatchlist, NetworkConnectionObserver observer) {
    return new MarketSearchPresenter(interactor, addToWatchlist, observer);
  }
}
