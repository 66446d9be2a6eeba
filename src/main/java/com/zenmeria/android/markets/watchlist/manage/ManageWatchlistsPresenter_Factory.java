/*
 * Builds a ManageWatchlistsPresenter from an interactor that fetches watchlists, a
 * ManageWatchlistsInteractor and a network connection observer. The providers are only stored at
 * construction. get() asks each provider for a value, in that order, and passes the values to the
 * static create, producing a fresh presenter per call.
 */
package com.zenmeria.android.markets.watchlist.manage;

import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.zenmeria.android.markets.network.interactors.GetWatchlistsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageWatchlistsPresenter_Factory implements Factory<ManageWatchlistsPresenter> {
  private final Provider<GetWatchlistsInteractor> getWatchlistsInteractorProvider;

  private final Provider<ManageWatchlistsInteractor> manageWatchlistsInteractorProvider;

  private final Provider<NetworkConnectionObserver> observerProvider;

  public ManageWatchlistsPresenter_Factory(Provider<GetWatchlistsInteractor> getWatchlistsInteractorProvider, Provider<ManageWatchlistsInteractor> manageWatchlistsInteractorProvider, Provider<NetworkConnectionObserver> observerProvider) {
    this.getWatchlistsInteractorProvider = getWatchlistsInteractorProvider;
    this.manageWatchlistsInteractorProvider = manageWatchlistsInteractorProvider;
    this.observerProvider = observerProvider;
  }

  public static ManageWatchlistsPresenter create(GetWatchlistsInteractor getWatchlistsInteractor, ManageWatchlistsInteractor manageWatchlistsInteractor, NetworkConnectionObserver observer) {
    return new ManageWatchlistsPresenter(getWatchlistsInteractor, manageWatchlistsInteractor, observer);
  }

  @Override
  public ManageWatchlistsPresenter get() {
    // Any exception thrown by a provider propagates out of get(), and no presenter is created in
    // that case.
    return create(getWatchlistsInteractorProvider.get(), manageWatchlistsInteractorProvider.get(), observerProvider.get());
  }
}
