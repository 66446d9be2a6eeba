/*
 * Sets four fields on a WatchlistFragment: its presenter, a fragment decorator, the market items
 * adapter and an account info provider. Each static method writes one field, and none depends on
 * another. A caller may invoke them in any order, and any method it skips leaves that field as the
 * fragment already had it.
 */
package com.zenmeria.android.markets.presentation.screens;

import com.ig.android.core.base.FragmentDecorator;
import com.zenmeria.android.markets.MarketsAccountInfoProvider;
import com.zenmeria.android.markets.presentation.presenters.MarketItemsAdapter;
import com.zenmeria.android.markets.presentation.presenters.WatchlistPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchlistFragment_MembersInjector implements MembersInjector<WatchlistFragment> {
  public WatchlistFragment_MembersInjector(Provider<WatchlistPresenter> presenterProvider, Provider<FragmentDecorator> decoratorProvider, Provider<MarketItemsAdapter> adapterProvider, Provider<MarketsAccountInfoProvider> accountInfoProviderProvider) {  }

  public static void injectFragmentDecorator(WatchlistFragment instance, FragmentDecorator decorator) {
    instance.fragmentDecorator = decorator;
  }

  /**
   * The field receives the MarketsAccountInfoProvider object itself, not a javax.inject Provider
   * wrapper, even though the matching constructor parameter name ends in ProviderProvider.
   */
  public static void injectAccountInfoProvider(WatchlistFragment instance, MarketsAccountInfoProvider accountInfoProvider) {
    instance.accountInfoProvider = accountInfoProvider;
  }

  public static void injectMarketItemsAdapter(WatchlistFragment instance, MarketItemsAdapter adapter) {
    instance.marketItemsAdapter = adapter;
  }

  public static void injectPresenter(WatchlistFragment instance, WatchlistPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(WatchlistFragment instance) {
    // The providers are not kept; fields are set through the static inject methods.
  }
}
