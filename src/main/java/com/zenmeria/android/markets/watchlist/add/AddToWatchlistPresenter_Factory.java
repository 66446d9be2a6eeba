/*
 * Constructs an AddToWatchlistPresenter from four dependencies: an interactor that fetches
 * watchlists, the add-to-watchlist interactor, a network connection observer and a communicator
 * for rate-app events. The constructor only stores the four providers, and nothing is resolved
 * until get(). get() asks each provider for a value in declaration order and passes them to the
 * static create, so each call returns a new presenter. Unlike the interactor factory, this class
 * has no static method that builds a factory from providers, so callers use the public
 * constructor.
 */
package com.zenmeria.android.markets.watchlist.add;

import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.zenmeria.android.markets.MarketsRateAppEventsCommunicator;
import com.zenmeria.android.markets.network.interactors.GetWatchlistsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddToWatchlistPresenter_Factory implements Factory<AddToWatchlistPresenter> {
  private final Provider<GetWatchlistsInteractor> getWatchlistsInteractorProvider;

  private final Provider<AddToWatchlistInteractor> addToWatchlistInteractorProvider;

  private final Provider<NetworkConnectionObserver> networkObserverProvider;

  private final Provider<MarketsRateAppEventsCommunicator> eventsCommunicatorProvider;

  public AddToWatchlistPresenter_Factory(Provider<GetWatchlistsInteractor> getWatchlistsInteractorProvider, Provider<AddToWatchlistInteractor> addToWatchlistInteractorProvider, Provider<NetworkConnectionObserver> networkObserverProvider, Provider<MarketsRateAppEventsCommunicator> eventsCommunicatorProvider) {
    this.getWatchlistsInteractorProvider = getWatchlistsInteractorProvider;
    this.addToWatchlistInteractorProvider = addToWatchlistInteractorProvider;
    this.networkObserverProvider = networkObserverProvider;
    this.eventsCommunicatorProvider = eventsCommunicatorProvider;
  }

  public static AddToWatchlistPresenter create(GetWatchlistsInteractor getWatchlistsInteractor, AddToWatchlistInteractor addToWatchlistInteractor, NetworkConnectionObserver networkObserver, MarketsRateAppEventsCommunicator eventsCommunicator) {
    return new AddToWatchlistPresenter(getWatchlistsInteractor, addToWatchlistInteractor, networkObserver, eventsCommunicator);
  }

  @Override
  public AddToWatchlistPresenter get() {
    // Arguments are evaluated left to right, so if one provider throws, the providers after it are
    // never asked and no presenter is built.
    return create(getWatchlistsInteractorProvider.get(), addToWatchlistInteractorProvider.get(), networkObserverProvider.get(), eventsCommunicatorProvider.get());
  }
}
