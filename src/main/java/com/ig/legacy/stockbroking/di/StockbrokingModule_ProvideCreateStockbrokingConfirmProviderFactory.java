/*
 * Wraps StockbrokingModule.provideCreateStockbrokingConfirmProvider as a Factory. get() takes a
 * StockbrokingConfirmProvider from its provider, passes it through the module method and throws a
 * NullPointerException if the result is null. create builds the factory, and the static proxy runs
 * the same check for a caller that already holds the module and a confirm provider.
 */
package com.ig.legacy.stockbroking.di;

import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking.StockbrokingConfirmProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StockbrokingModule_ProvideCreateStockbrokingConfirmProviderFactory
    implements Factory<StockbrokingConfirmProvider> {
  private final StockbrokingModule module;

  /**
   * Supplies the confirm provider that the module method returns unchanged.
   */
  private final Provider<StockbrokingConfirmProvider> providerProvider;

  public StockbrokingModule_ProvideCreateStockbrokingConfirmProviderFactory(
      StockbrokingModule module, Provider<StockbrokingConfirmProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public StockbrokingConfirmProvider get() {
    // The module passes its argument straight back, so this check fails only when the provider
    // itself yields null.
    return Preconditions.checkNotNull(
        module.provideCreateStockbrokingConfirmProvider(providerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StockbrokingModule_ProvideCreateStockbrokingConfirmProviderFactory create(
      StockbrokingModule module, Provider<StockbrokingConfirmProvider> providerProvider) {
    return new StockbrokingModule_ProvideCreateStockbrokingConfirmProviderFactory(
        module, providerProvider);
  }

  /**
   *
   * Proxies
   * {@link StockbrokingModule#provideCreateStockbrokingConfirmProvider(StockbrokingConfirmProvider)}
   * .
   */
  public static StockbrokingConfirmProvider provideCreateStockbrokingConfirmProvider(
      StockbrokingModule instance, StockbrokingConfirmProvider confirmProvider) {
    // Same null check as get(), applied to an explicit module instance.
    return Preconditions.checkNotNull(
        instance.provideCreateStockbrokingConfirmProvider(confirmProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
