/*
 * Supplies a Single<Boolean> that DealingModule's sibling,
 * DelayedMarketModule.provideMarketDelayed, builds from the MarketDealerStreams. The factory hands
 * the streams object to the module on each get() and checks only that a Single comes back.
 * Whatever the Single later emits or signals is left to its subscribers.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.trade.MarketDealerStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import javax.inject.Provider;

public final class DelayedMarketModule_ProvideMarketDelayedFactory implements Factory<Single<Boolean>> {
  private final DelayedMarketModule module;

  private final Provider<MarketDealerStreams> marketDealerStreamsProvider;

  public DelayedMarketModule_ProvideMarketDelayedFactory(DelayedMarketModule module,
      Provider<MarketDealerStreams> marketDealerStreamsProvider) {
    this.module = module;
    this.marketDealerStreamsProvider = marketDealerStreamsProvider;
  }

  @Override
  public Single<Boolean> get() {
    // Every injection calls the module again, so each consumer may receive its own Single unless a
    // scope caches the binding.
    return provideMarketDelayed(module, marketDealerStreamsProvider.get());
  }

  public static DelayedMarketModule_ProvideMarketDelayedFactory create(DelayedMarketModule module,
      Provider<MarketDealerStreams> marketDealerStreamsProvider) {
    return new DelayedMarketModule_ProvideMarketDelayedFactory(module, marketDealerStreamsProvider);
  }

  public static Single<Boolean> provideMarketDelayed(DelayedMarketModule instance,
      MarketDealerStreams marketDealerStreams) {
    return Preconditions.checkNotNull(instance.provideMarketDelayed(marketDealerStreams), "Cannot return null from a non-@Nullable @Provides method");
  }
}
