/*
 * Builds AddToWatchlistInteractor objects from a WatchlistApi and a WatchlistItemsInteractor.
 * get() pulls one value from each stored provider and hands them to the static create, which calls
 * the constructor. The interactor is new on each call, while whether its dependencies are shared
 * is up to the providers.
 */
package com.zenmeria.android.markets.watchlist.add;

import com.zenmeria.android.markets.network.gateway.WatchlistApi;
import com.zenmeria.android.markets.network.interactors.WatchlistItemsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddToWatchlistInteractor_Factory implements Factory<AddToWatchlistInteractor> {
  private final Provider<WatchlistApi> apiProvider;

  private final Provider<WatchlistItemsInteractor> interactorProvider;

  public AddToWatchlistInteractor_Factory(Provider<WatchlistApi> apiProvider, Provider<WatchlistItemsInteractor> interactorProvider) {
    this.apiProvider = apiProvider;
    this.interactorProvider = interactorProvider;
  }

  public static AddToWatchlistInteractor create(WatchlistApi api, WatchlistItemsInteractor interactor) {
    return new AddToWatchlistInteractor(api, interactor);
  }

  /**
   * Overload of create that wraps providers in a factory instead of building an interactor; the
   * factory keeps the providers and defers all construction until get().
   */
  public static AddToWatchlistInteractor_Factory create(Provider<WatchlistApi> apiProvider, Provider<WatchlistItemsInteractor> interactorProvider) {
    return new AddToWatchlistInteractor_Factory(apiProvider, interactorProvider);
  }

  @Override
  public AddToWatchlistInteractor get() {
    return create(apiProvider.get(), interactorProvider.get());
  }
}
