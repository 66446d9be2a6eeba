/*
 * Provides a Single<Integer> from DealModule.provideDecimalPlacesFactor, built from the
 * MarketDealer that its provider returns at each get() call.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.trade.positions.MarketDealer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import javax.inject.Provider;

/**
 * Has no static create method, so code that needs this factory calls the constructor directly.
 */
public final class DealModule_ProvideDecimalPlacesFactorFactory implements Factory<Single<Integer>> {
  private final DealModule module;

  private final Provider<MarketDealer> marketDealerProvider;

  public DealModule_ProvideDecimalPlacesFactorFactory(DealModule module,
      Provider<MarketDealer> marketDealerProvider) {
    this.module = module;
    this.marketDealerProvider = marketDealerProvider;
  }

  @Override
  public Single<Integer> get() {
    return provideDecimalPlacesFactor(module, marketDealerProvider.get());
  }

  public static Single<Integer> provideDecimalPlacesFactor(DealModule instance,
      MarketDealer marketDealer) {
    // Only the Single itself is checked for null here; the value it later emits is not.
    return Preconditions.checkNotNull(instance.provideDecimalPlacesFactor(marketDealer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
