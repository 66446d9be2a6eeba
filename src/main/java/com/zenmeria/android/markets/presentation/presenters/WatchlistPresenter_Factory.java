/*
 * Builds WatchlistPresenter objects from two interactors, one fetching watchlists and one handling
 * watchlist items, plus a SelectedWatchlistCache and a tracker. The four providers are kept from
 * construction and resolved inside get(), so each call assembles a new presenter. Because
 * SelectedWatchlistCache stores its state in preferences, presenters built here can see the same
 * selected watchlist even if each receives its own cache object.
 */
package com.zenmeria.android.markets.presentation.presenters;

import com.zenmeria.android.markets.network.interactors.GetWatchlistsInteractor;
import com.zenmeria.android.markets.network.interactors.WatchlistItemsInteractor;
import com.zenmeria.android.markets.tracking.MarketsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchlistPresenter_Factory implements Factory<WatchlistPresenter> {
  private final Provider<GetWatchlistsInteractor> getWatchlistsInteractorProvider;

  private final Provider<WatchlistItemsInteractor> watchlistItemsInteractorProvider;

  private final Provider<SelectedWatchlistCache> cacheProvider;

  private final Provider<MarketsTracker> trackerProvider;

  /**
   * The two interactor providers have different types, so the compiler rejects them if they are
   * swapped here or in create().
   */
  public WatchlistPresenter_Factory(Provider<GetWatchlistsInteractor> getWatchlistsInteractorProvider,
      Provider<WatchlistItemsInteractor> watchlistItemsInteractorProvider,
      Provider<SelectedWatchlistCache> cacheProvider,
      Provider<MarketsTracker> trackerProvider) {
    this.getWatchlistsInteractorProvider = getWatchlistsInteractorProvider;
    this.watchlistItemsInteractorProvider = watchlistItemsInteractorProvider;
    this.cacheProvider = cacheProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Resolves the watchlists interactor, the items interactor, the cache and the tracker in that
   * order, matching the newInstance parameters.
   */
  @Override
  public WatchlistPresenter get() {
    return newInstance(getWatchlistsInteractorProvider.get(), watchlistItemsInteractorProvider.get(),
        cacheProvider.get(), trackerProvider.get());
  }

  /**
   * Forwards its four providers to the constructor unchanged and in the same order.
   */
  public static WatchlistPresenter_Factory create(
      Provider<GetWatchlistsInteractor> getWatchlistsInteractorProvider,
      Provider<WatchlistItemsInteractor> watchlistItemsInteractorProvider,
      Provider<SelectedWatchlistCache> cacheProvider,
      Provider<MarketsTracker> trackerProvider) {
    return new WatchlistPresenter_Factory(getWatchlistsInteractorProvider,
        watchlistItemsInteractorProvider, cacheProvider, trackerProvider);
  }

  /**
   * The argument order must match the WatchlistPresenter constructor, because get() relies on it
   * when passing its resolved values straight through.
   */
  public static WatchlistPresenter newInstance(
      GetWatchlistsInteractor getWatchlistsInteractor,
      WatchlistItemsInteractor watchlistItemsInteractor,
      SelectedWatchlistCache cache, MarketsTracker tracker) {
    return new WatchlistPresenter(getWatchlistsInteractor, watchlistItemsInteractor, cache, tracker);
  }
}
