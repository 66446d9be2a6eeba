/*
 * Turns MtfMarketDealerStreams into the Flowable<MarketDepth> that MtfDealModule builds, so it can
 * be injected wherever market depth is needed. The instance get() and the static proxy share one
 * path: resolve the inputs, call the module, then reject null.
 */
package com.ig.android.core.dealing.di.markets;

import com.ig.android.core.dealing.trade.MtfMarketDealerStreams;
import com.ig.android.core.instruments.data.MarketDepth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

public final class MtfDealModule_ProvideMarketDepthFactory implements Factory<Flowable<MarketDepth>> {
  private final MtfDealModule module;

  private final Provider<MtfMarketDealerStreams> streamsProvider;

  public MtfDealModule_ProvideMarketDepthFactory(
      MtfDealModule module,
      Provider<MtfMarketDealerStreams> streamsProvider) {
    this.module = module;
    this.streamsProvider = streamsProvider;
  }

  @Override
  public Flowable<MarketDepth> get() {
    return provideMarketDepth(module, streamsProvider.get());
  }

  /** Proxies {@link MtfDealModule#provideMarketDepth(MtfMarketDealerStreams)}. */
  public static Flowable<MarketDepth> provideMarketDepth(
      MtfDealModule instance,
      MtfMarketDealerStreams streams) {
    // A null from the module becomes a NullPointerException here rather than a null Flowable
    // handed to subscribers.
    return Preconditions.checkNotNull(
        instance.provideMarketDepth(streams),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
