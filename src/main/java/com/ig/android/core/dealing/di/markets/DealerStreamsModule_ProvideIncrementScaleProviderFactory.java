/*
 * Builds an IncrementScaleProvider by passing the MarketDealerStreams from its provider to
 * DealerStreamsModule.provideIncrementScaleProvider. Unlike several sibling factories it has no
 * static create method, so it is constructed directly.
 */
package com.ig.android.core.dealing.di.markets;

import com.ig.android.core.dealing.trade.MarketDealerStreams;
import com.ig.android.core.dealing.widget.incremental.IncrementScaleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DealerStreamsModule_ProvideIncrementScaleProviderFactory implements Factory<IncrementScaleProvider> {
  private final DealerStreamsModule module;

  private final Provider<MarketDealerStreams> marketDealerStreamsProvider;

  public DealerStreamsModule_ProvideIncrementScaleProviderFactory(DealerStreamsModule module,
      Provider<MarketDealerStreams> marketDealerStreamsProvider) {
    this.module = module;
    this.marketDealerStreamsProvider = marketDealerStreamsProvider;
  }

  /**
   * Rejects a null module result with a NullPointerException carrying the message.
   */
  public static IncrementScaleProvider provideIncrementScaleProvider(DealerStreamsModule instance,
      MarketDealerStreams marketDealerStreams) {
    return Preconditions.checkNotNull(instance.provideIncrementScaleProvider(marketDealerStreams), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IncrementScaleProvider get() {
    // MarketDealerStreams is fetched anew on every get, so the module sees whatever that provider
    // yields each time.
    return provideIncrementScaleProvider(module, marketDealerStreamsProvider.get());
  }
}
