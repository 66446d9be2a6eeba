/*
 * Provides a Refreshable from DealerStreamsModule.provideRefreshableDealerStream, which receives
 * the MarketDealerStreams resolved from its provider on each get. There is no static create
 * method, so callers use the constructor.
 */
package com.ig.android.core.dealing.di.markets;

import com.ig.android.core.dealing.trade.MarketDealerStreams;
import com.ig.android.core.dealing.utils.Refreshable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DealerStreamsModule_ProvideRefreshableDealerStreamFactory implements Factory<Refreshable> {
  private final DealerStreamsModule module;

  private final Provider<MarketDealerStreams> marketDealerStreamsProvider;

  public DealerStreamsModule_ProvideRefreshableDealerStreamFactory(DealerStreamsModule module,
      Provider<MarketDealerStreams> marketDealerStreamsProvider) {
    this.module = module;
    this.marketDealerStreamsProvider = marketDealerStreamsProvider;
  }

  /**
   * A null module result is turned into a NullPointerException carrying the message.
   */
  public static Refreshable provideRefreshableDealerStream(DealerStreamsModule instance,
      MarketDealerStreams marketDealerStreams) {
    return Preconditions.checkNotNull(instance.provideRefreshableDealerStream(marketDealerStreams), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Refreshable get() {
    // Resolves MarketDealerStreams per call and keeps nothing between calls.
    return provideRefreshableDealerStream(module, marketDealerStreamsProvider.get());
  }
}
