/*
 * Builds the MarketDealerStreams that PositionAwareMarketModule derives from a MarketDealer, for
 * position-aware markets. get() resolves the dealer from its provider and passes it, with the
 * module, to the static proxy; create() builds the factory without calling the constructor.
 */
package com.ig.android.core.dealing.di.markets;

import com.ig.android.core.dealing.trade.MarketDealerStreams;
import com.ig.android.core.dealing.trade.positions.MarketDealer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PositionAwareMarketModule_ProvideMarketDealerStreamsFactory implements Factory<MarketDealerStreams> {
  private final PositionAwareMarketModule module;

  /**
   * Typed as the MarketDealer abstraction, the same type the ProvideMarketDealer factory returns,
   * rather than as AggregatedPositionDealer.
   */
  private final Provider<MarketDealer> dealerProvider;

  public PositionAwareMarketModule_ProvideMarketDealerStreamsFactory(
      PositionAwareMarketModule module,
      Provider<MarketDealer> dealerProvider) {
    this.module = module;
    this.dealerProvider = dealerProvider;
  }

  @Override
  public MarketDealerStreams get() {
    return provideMarketDealerStreams(module, dealerProvider.get());
  }

  public static PositionAwareMarketModule_ProvideMarketDealerStreamsFactory create(
      PositionAwareMarketModule module,
      Provider<MarketDealer> dealerProvider) {
    return new PositionAwareMarketModule_ProvideMarketDealerStreamsFactory(module, dealerProvider);
  }

  /** Proxies {@link PositionAwareMarketModule#provideMarketDealerStreams(MarketDealer)}. */
  public static MarketDealerStreams provideMarketDealerStreams(
      PositionAwareMarketModule instance,
      MarketDealer dealer) {
    // Throws NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideMarketDealerStreams(dealer),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
