/*
 * Supplies a FindMarketsActivity with its presenter and its MarketItemsAdapter through two
 * independent static setters. Neither setter reads the other's field, so they may be called in
 * either order.
 */
package com.zenmeria.android.markets.presentation.screens;

import com.zenmeria.android.markets.presentation.presenters.FindMarketsPresenter;
import com.zenmeria.android.markets.presentation.presenters.MarketItemsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindMarketsActivity_MembersInjector implements MembersInjector<FindMarketsActivity> {
  public FindMarketsActivity_MembersInjector(Provider<FindMarketsPresenter> presenterProvider, Provider<MarketItemsAdapter> adapterProvider) {  }

  public static void injectPresenter(FindMarketsActivity instance, FindMarketsPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Unlike the browse fragment, which receives Lazy adapter wrappers, this activity receives the
   * adapter instance itself, so the adapter is created before this call rather than on first use.
   */
  public static void injectAdapter(FindMarketsActivity instance, MarketItemsAdapter adapter) {
    instance.adapter = adapter;
  }

  @Override
  public void injectMembers(FindMarketsActivity instance) {
    // The providers are not kept; fields are set through the static inject methods.
  }
}
