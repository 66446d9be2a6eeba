/*
 * Creates MarketOrderAvailableProvider objects from a MarketDealerStreams provider. get() obtains
 * the streams and passes them to newInstance, which calls the constructor.
 */
package com.ig.android.core.dealing.deal.advanced;

import com.ig.android.core.dealing.trade.MarketDealerStreams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketOrderAvailableProvider_Factory implements Factory<MarketOrderAvailableProvider> {
  private final Provider<MarketDealerStreams> marketDealerStreamsProvider;

  public MarketOrderAvailableProvider_Factory(
      Provider<MarketDealerStreams> marketDealerStreamsProvider) {
    this.marketDealerStreamsProvider = marketDealerStreamsProvider;
  }

  @Override
  public MarketOrderAvailableProvider get() {
    // Each call reads the provider again and returns a new MarketOrderAvailableProvider, so no
    // instance is shared through this factory.
    return newInstance(marketDealerStreamsProvider.get());
  }

  public static MarketOrderAvailableProvider newInstance(
      MarketDealerStreams marketDealerStreams) {
    return new MarketOrderAvailableProvider(marketDealerStreams);
  }
}
