/*
 * Produces ManageWatchlistsInteractor objects that depend only on a WatchlistApi. get() resolves
 * the api provider and builds a new interactor, and the two static create overloads build either
 * an interactor or a factory.
 */
package com.zenmeria.android.markets.watchlist.manage;

import com.zenmeria.android.markets.network.gateway.WatchlistApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageWatchlistsInteractor_Factory implements Factory<ManageWatchlistsInteractor> {
  private final Provider<WatchlistApi> apiProvider;

  public ManageWatchlistsInteractor_Factory(Provider<WatchlistApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static ManageWatchlistsInteractor create(WatchlistApi api) {
    return new ManageWatchlistsInteractor(api);
  }

  public static ManageWatchlistsInteractor_Factory create(Provider<WatchlistApi> apiProvider) {
    return new ManageWatchlistsInteractor_Factory(apiProvider);
  }

  @Override
  public ManageWatchlistsInteractor get() {
    // The api is fetched on each call rather than once, so the provider decides whether
    // interactors share one api.
    return create(apiProvider.get());
  }
}
