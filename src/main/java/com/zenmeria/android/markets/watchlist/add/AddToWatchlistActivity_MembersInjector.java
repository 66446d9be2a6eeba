package com.zenmeria.android.markets.watchlist.add;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the single presenter field on AddToWatchlistActivity.
 */
public final class AddToWatchlistActivity_MembersInjector implements MembersInjector<AddToWatchlistActivity> {
  public AddToWatchlistActivity_MembersInjector(Provider<AddToWatchlistPresenter> presenterProvider) {  }

  /**
   * Replaces any earlier presenter; null is stored as given.
   */
  public static void injectPresenter(AddToWatchlistActivity instance, AddToWatchlistPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(AddToWatchlistActivity instance) {
    // The providers are not kept; fields are set through the static inject methods.
  }
}
