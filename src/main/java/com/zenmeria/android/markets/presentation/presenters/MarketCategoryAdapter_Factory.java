/*
 * Builds MarketCategoryAdapter objects, each wrapped around a BrowseMarketsPresenter taken from an
 * injected provider when get() is called.
 */
package com.zenmeria.android.markets.presentation.presenters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketCategoryAdapter_Factory implements Factory<MarketCategoryAdapter> {
  private final Provider<BrowseMarketsPresenter> presenterProvider;

  public MarketCategoryAdapter_Factory(Provider<BrowseMarketsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Each adapter gets whatever presenter the provider returns at that moment, which may or may not
   * be shared with other adapters.
   */
  @Override
  public MarketCategoryAdapter get() {
    return newInstance(presenterProvider.get());
  }

  public static MarketCategoryAdapter_Factory create(
      Provider<BrowseMarketsPresenter> presenterProvider) {
    return new MarketCategoryAdapter_Factory(presenterProvider);
  }

  /**
   * Direct construction for callers that already hold a presenter.
   */
  public static MarketCategoryAdapter newInstance(BrowseMarketsPresenter presenter) {
    return new MarketCategoryAdapter(presenter);
  }
}
