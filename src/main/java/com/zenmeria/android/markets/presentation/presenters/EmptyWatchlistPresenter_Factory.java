/*
 * Builds EmptyWatchlistPresenter objects from a watchlist-fetching interactor and a navigator.
 * Both come from providers stored at construction time and are resolved again on each get() call.
 */
package com.zenmeria.android.markets.presentation.presenters;

import com.zenmeria.android.markets.network.interactors.GetWatchlistsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmptyWatchlistPresenter_Factory implements Factory<EmptyWatchlistPresenter> {
  private final Provider<GetWatchlistsInteractor> interactorProvider;

  private final Provider<WatchlistNavigator> navigatorProvider;

  public EmptyWatchlistPresenter_Factory(
      Provider<GetWatchlistsInteractor> interactorProvider,
      Provider<WatchlistNavigator> navigatorProvider) {
    this.interactorProvider = interactorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * The interactor is resolved before the navigator, and both are passed to the presenter in its
   * constructor order.
   */
  @Override
  public EmptyWatchlistPresenter get() {
    return newInstance(interactorProvider.get(), navigatorProvider.get());
  }

  /**
   * Used by get(), and usable directly when both dependencies are already in hand.
   */
  public static EmptyWatchlistPresenter newInstance(
      GetWatchlistsInteractor interactor, WatchlistNavigator navigator) {
    return new EmptyWatchlistPresenter(interactor, navigator);
  }
}
