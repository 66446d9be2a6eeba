/*
 * Creates an EditWatchlistPresenter from a network connection observer, a
 * ManageWatchlistsInteractor and a WatchlistItemsInteractor. The three providers are stored at
 * construction and read only inside get(). get() fetches one value from each, in that order, and
 * forwards them to the static create. Because get() calls create every time, each call yields a
 * separate presenter.
 */
package com.zenmeria.android.markets.watchlist.edit;

import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.zenmeria.android.markets.network.interactors.WatchlistItemsInteractor;
import com.zenmeria.android.markets.watchlist.manage.ManageWatchlistsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditWatchlistPresenter_Factory implements Factory<EditWatchlistPresenter> {
  private final Provider<NetworkConnectionObserver> observerProvider;

  private final Provider<ManageWatchlistsInteractor> manageWatchlistsInteractorProvider;

  private final Provider<WatchlistItemsInteractor> watchlistItemsInteractorProvider;

  public EditWatchlistPresenter_Factory(Provider<NetworkConnectionObserver> observerProvider, Provider<ManageWatchlistsInteractor> manageWatchlistsInteractorProvider, Provider<WatchlistItemsInteractor> watchlistItemsInteractorProvider) {
    this.observerProvider = observerProvider;
    this.manageWatchlistsInteractorProvider = manageWatchlistsInteractorProvider;
    this.watchlistItemsInteractorProvider = watchlistItemsInteractorProvider;
  }

  /**
   * Takes already resolved dependencies, so code that has the objects in hand can build a
   * presenter without going through providers.
   */
  public static EditWatchlistPresenter create(NetworkConnectionObserver observer, ManageWatchlistsInteractor manageWatchlistsInteractor, WatchlistItemsInteractor watchlistItemsInteractor) {
    return new EditWatchlistPresenter(observer, manageWatchlistsInteractor, watchlistItemsInteractor);
  }

  @Override
  public EditWatchlistPresenter get() {
    return create(observerProvider.get(), manageWatchlistsInteractorProvider.get(), watchlistItemsInteractorProvider.get());
  }
}
