/*
 * Writes a SearchMarketsPresenter into the presenter field of a SearchMarketsMenuFragment via the
 * static injectPresenter.
 */
package com.zenmeria.android.markets.presentation.screens;

import com.zenmeria.android.markets.presentation.presenters.SearchMarketsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchMarketsMenuFragment_MembersInjector implements MembersInjector<SearchMarketsMenuFragment> {
  public SearchMarketsMenuFragment_MembersInjector(Provider<SearchMarketsPresenter> presenterProvider) {  }

  /**
   * Writes straight to the fragment's presenter field from another class, so that field cannot be
   * private.
   */
  public static void injectPresenter(SearchMarketsMenuFragment instance, SearchMarketsPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(SearchMarketsMenuFragment instance) {
    // The providers are not kept; fields are set through the static inject methods.
  }
}
