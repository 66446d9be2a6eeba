/*
 * Sets the three injectable fields of a BrowseMarketsFragment through static helpers. The
 * presenter is stored directly, while both adapters are stored as Lazy wrappers, so the fragment
 * gets each adapter only when it first asks its wrapper.
 */
package com.zenmeria.android.markets.presentation.screens;

import com.zenmeria.android.markets.presentation.presenters.BrowseMarketsPresenter;
import com.zenmeria.android.markets.presentation.presenters.MarketCategoryAdapter;
import com.zenmeria.android.markets.presentation.presenters.MarketItemsAdapter;

import dagger.Lazy;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrowseMarketsFragment_MembersInjector implements MembersInjector<BrowseMarketsFragment> {
  public BrowseMarketsFragment_MembersInjector(Provider<BrowseMarketsPresenter> presenterProvider, Provider<MarketItemsAdapter> itemsAdapterProvider, Provider<MarketCategoryAdapter> categoryAdapterProvider) {  }

  /**
   * Plain assignment that replaces any presenter already on the fragment; a null argument is
   * stored as is.
   */
  public static void injectPresenter(BrowseMarketsFragment instance, BrowseMarketsPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Stores the Lazy wrapper itself, not an adapter; the fragment must call get() on it, and under
   * Dagger's Lazy contract repeated get() calls on one wrapper return the same instance.
   */
  public static void injectMarketAdapter(BrowseMarketsFragment instance, Lazy<MarketItemsAdapter> adapter) {
    instance.marketAdapter = adapter;
  }

  public static void injectMarketCategoryAdapter(BrowseMarketsFragment instance, Lazy<MarketCategoryAdapter> adapter) {
    instance.marketCategoryAdapter = adapter;
  }

  @Override
  public void injectMembers(BrowseMarketsFragment instance) {
    // The providers are not kept; fields are set through the static inject methods.
  }
}
