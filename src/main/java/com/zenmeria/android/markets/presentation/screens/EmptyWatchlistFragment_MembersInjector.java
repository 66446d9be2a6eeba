/*
 * Assigns an EmptyWatchlistPresenter to the presenter field of an EmptyWatchlistFragment; the
 * static injectPresenter is the only member here that writes to the fragment.
 */
package com.zenmeria.android.markets.presentation.screens;

import com.zenmeria.android.markets.presentation.presenters.EmptyWatchlistPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmptyWatchlistFragment_MembersInjector implements MembersInjector<EmptyWatchlistFragment> {
  public EmptyWatchlistFragment_MembersInjector(Provider<EmptyWatchlistPresenter> presenterProvider) {  }

  /**
   * Plain field write with no null check, so a null presenter is stored as is.
   */
  public static void injectPresenter(EmptyWatchlistFragment instance, EmptyWatchlistPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(EmptyWatchlistFragment instance) {
    // The providers are not kept; fields are set through the static inject methods.
  }
}
