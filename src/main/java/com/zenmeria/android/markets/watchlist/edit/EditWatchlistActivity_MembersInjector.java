/*
 * Sets a MarketsConfiguration and an EditWatchlistPresenter on an EditWatchlistActivity through
 * two static methods, each of which assigns one field.
 */
package com.zenmeria.android.markets.watchlist.edit;

import com.zenmeria.android.markets.MarketsConfiguration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditWatchlistActivity_MembersInjector implements MembersInjector<EditWatchlistActivity> {
  public EditWatchlistActivity_MembersInjector(Provider<EditWatchlistPresenter> presenterProvider, Provider<MarketsConfiguration> configurationProvider) {  }

  /**
   * The configuration and presenter setters are independent of each other, so the order in which a
   * caller invokes them does not change the result.
   */
  public static void injectConfiguration(EditWatchlistActivity instance, MarketsConfiguration configuration) {
    instance.configuration = configuration;
  }

  public static void injectPresenter(EditWatchlistActivity instance, EditWatchlistPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(EditWatchlistActivity instance) {
    // The providers are not kept; fields are set through the static inject methods.
  }
}
