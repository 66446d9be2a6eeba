/*
 * Gives a ManageWatchlistsActivity its presenter and its MarketsConfiguration, with one static
 * setter per field, in the same shape as the edit-watchlist injector.
 */
package com.zenmeria.android.markets.watchlist.manage;

import com.zenmeria.android.markets.MarketsConfiguration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageWatchlistsActivity_MembersInjector implements MembersInjector<ManageWatchlistsActivity> {
  public ManageWatchlistsActivity_MembersInjector(Provider<ManageWatchlistsPresenter> presenterProvider, Provider<MarketsConfiguration> configurationProvider) {  }

  public static void injectConfiguration(ManageWatchlistsActivity instance, MarketsConfiguration configuration) {
    instance.configuration = configuration;
  }

  /**
   * Direct field write with no check, so calling it twice keeps only the second presenter.
   */
  public static void injectPresenter(ManageWatchlistsActivity instance, ManageWatchlistsPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(ManageWatchlistsActivity instance) {
    // The providers are not kept; fields are set through the static inject methods.
  }
}
