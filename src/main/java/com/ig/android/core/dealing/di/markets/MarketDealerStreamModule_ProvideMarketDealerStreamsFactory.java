/*
 * Derives MarketDealerStreams from a MarketDealer through
 * MarketDealerStreamModule.provideMarketDealerStreams. The MarketDealer comes from its provider on
 * each get. Several DealerStreamsModule factories here take MarketDealerStreams as input, so this
 * links the dealer to those streams.
 */
package com.ig.android.core.dealing.di.markets;

import com.ig.android.core.dealing.trade.MarketDealerStreams;
import com.ig.android.core.dealing.trade.positions.MarketDealer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketDealerStreamModule_ProvideMarketDealerStreamsFactory implements Factory<MarketDealerStreams> {
  private final MarketDealerStreamModule module;

  private final Provider<MarketDealer> marketDealerProvider;

  public MarketDealerStreamModule_ProvideMarketDealerStreamsFactory(
      MarketDealerStreamModule module, Provider<MarketDealer> marketDealerProvider) {
    this.module = module;
    this.marketDealerProvider = marketDealerProvider;
  }

  /**
   * Stores the arguments without resolving the MarketDealer.
   */
  public static MarketDealerStreamModule_ProvideMarketDealerStreamsFactory create(
      MarketDealerStreamModule module, Provider<MarketDealer> marketDealerProvider) {
    return new MarketDealerStreamModule_ProvideMarketDealerStreamsFactory(module, marketDealerProvider);
  }

  /**
   * checkNotNull turns a null module result into a NullPointerException with the message.
   */
  public static MarketDealerStreams provideMarketDealerStreams(MarketDealerStreamModule instance,
      MarketDealer marketDealer) {
    return Preconditions.checkNotNull(instance.provideMarketDealerStreams(marketDealer), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MarketDealerStreams get() {
    // Nothing is cached between calls.
    return provideMarketDealerStreams(module, marketDealerProvider.get());
  }
}
