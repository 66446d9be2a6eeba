/*
 * Yields the ItemViewHolderProvider for Dagger by calling the module's
 * provideItemViewHolderProvider. The account info is resolved once per get call. The two
 * view-holder providers are passed on unresolved, so building either one is left to the module. A
 * null result is rejected before it is returned.
 */
package com.zenmeria.android.markets.di;

import com.zenmeria.android.markets.MarketsAccountInfoProvider;
import com.zenmeria.android.markets.mtf.MtfItemViewHolderProvider;
import com.zenmeria.android.markets.presentation.presenters.ItemViewHolderProvider;
import com.zenmeria.android.markets.presentation.presenters.MarketItemViewHolderProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketItemsModule_ProvideItemViewHolderProviderFactory implements Factory<ItemViewHolderProvider> {
  private final MarketItemsModule module;

  /**
   * Handed to the module as a Provider rather than as an instance, so no MtfItemViewHolderProvider
   * is built when get runs.
   */
  private final Provider<MtfItemViewHolderProvider> mtfItemViewHolderProviderProvider;

  /**
   * Also passed on unresolved, so building a MarketItemViewHolderProvider is left to the module.
   */
  private final Provider<MarketItemViewHolderProvider> marketItemViewHolderProviderProvider;

  private final Provider<MarketsAccountInfoProvider> accountInfoProvider;

  public MarketItemsModule_ProvideItemViewHolderProviderFactory(MarketItemsModule module,
      Provider<MtfItemViewHolderProvider> mtfItemViewHolderProviderProvider,
      Provider<MarketItemViewHolderProvider> marketItemViewHolderProviderProvider,
      Provider<MarketsAccountInfoProvider> accountInfoProvider) {
    this.module = module;
    this.mtfItemViewHolderProviderProvider = mtfItemViewHolderProviderProvider;
    this.marketItemViewHolderProviderProvider = marketItemViewHolderProviderProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public ItemViewHolderProvider get() {
    // Only accountInfoProvider is resolved here; the two view-holder providers go through as they
    // are.
    return provideItemViewHolderProvider(module, mtfItemViewHolderProviderProvider, marketItemViewHolderProviderProvider, accountInfoProvider.get());
  }

  public static MarketItemsModule_ProvideItemViewHolderProviderFactory create(
      MarketItemsModule module,
      Provider<MtfItemViewHolderProvider> mtfItemViewHolderProviderProvider,
      Provider<MarketItemViewHolderProvider> marketItemViewHolderProviderProvider,
      Provider<MarketsAccountInfoProvider> accountInfoProvider) {
    return new MarketItemsModule_ProvideItemViewHolderProviderFactory(module, mtfItemViewHolderProviderProvider, marketItemViewHolderProviderProvider, accountInfoProvider);
  }

  public static ItemViewHolderProvider provideItemViewHolderProvider(MarketItemsModule instance,
      Provider<MtfItemViewHolderProvider> mtfItemViewHolderProviderProvider,
      Provider<MarketItemViewHolderProvider> marketItemViewHolderProviderProvider,
      MarketsAccountInfoProvider accountInfoProvider) {
    // If the module method returns null, checkNotNull throws a NullPointerException with the
    // message below instead of passing null on.
    return Preconditions.checkNotNull(instance.provideItemViewHolderProvider(mtfItemViewHolderProviderProvider, marketItemViewHolderProviderProvider, accountInfoProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
