/*
 * Exposes an AggregatedPositionDealer as the more general MarketDealer type through
 * PositionAwareMarketModule.provideMarketDealer. MarketDealer is the type that the
 * MarketDealerStreams factory in this package takes as input.
 */
package com.ig.android.core.dealing.di.markets;

import com.ig.android.core.dealing.trade.positions.AggregatedPositionDealer;
import com.ig.android.core.dealing.trade.positions.MarketDealer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PositionAwareMarketModule_ProvideMarketDealerFactory implements Factory<MarketDealer> {
  private final PositionAwareMarketModule module;

  private final Provider<AggregatedPositionDealer> dealerProvider;

  public PositionAwareMarketModule_ProvideMarketDealerFactory(
      PositionAwareMarketModule module,
      Provider<AggregatedPositionDealer> dealerProvider) {
    this.module = module;
    this.dealerProvider = dealerProvider;
  }

  @Override
  public MarketDealer get() {
    // Each get() resolves the dealer anew; this class adds no caching.
    return provideMarketDealer(module, dealerProvider.get());
  }

  /**
   * Static alternative to the constructor that returns a fresh factory on each call.
   */
  public static PositionAwareMarketModule_ProvideMarketDealerFactory create(
      PositionAwareMarketModule module,
      Provider<AggregatedPositionDealer> dealerProvider) {
    return new PositionAwareMarketModule_ProvideMarketDealerFactory(module, dealerProvider);
  }

  /** Proxies {@link PositionAwareMarketModule#provideMarketDealer(AggregatedPositionDealer)}. */
  public static MarketDealer provideMarketDealer(
      PositionAwareMarketModule instance,
      AggregatedPositionDealer dealer) {
    // A null from the module fails with a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideMarketDealer(dealer),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
