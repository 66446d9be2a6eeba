/*
 * Builds MarketItemsAdapter objects around an ItemViewHolderProvider, which is resolved from the
 * injected provider on each get() call.
 */
package com.zenmeria.android.markets.presentation.presenters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketItemsAdapter_Factory implements Factory<MarketItemsAdapter> {
  private final Provider<ItemViewHolderProvider> viewHolderProvider;

  public MarketItemsAdapter_Factory(Provider<ItemViewHolderProvider> viewHolderProvider) {this.viewHolderProvider = viewHolderProvider;}

  /**
   * Whichever ItemViewHolderProvider binding the provider returns becomes this adapter's only
   * dependency.
   */
  @Override
  public MarketItemsAdapter get() {
    return newInstance(viewHolderProvider.get());
  }

  public static MarketItemsAdapter_Factory create(
      Provider<ItemViewHolderProvider> viewHolderProvider) {
    return new MarketItemsAdapter_Factory(viewHolderProvider);
  }

  /**
   * Builds an adapter directly from an already resolved view-holder provider.
   */
  public static MarketItemsAdapter newInstance(ItemViewHolderProvider viewHolderProvider) {
    return new MarketItemsAdapter(viewHolderProvider);
  }
}
