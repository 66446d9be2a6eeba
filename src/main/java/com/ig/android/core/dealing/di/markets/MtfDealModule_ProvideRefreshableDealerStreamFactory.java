/*
 * Hands out the Refreshable that MtfDealModule derives from MtfMarketDealerStreams, so consumers
 * can depend on Refreshable instead of on the streams type. get() resolves the streams and
 * delegates to the static proxy, which checks the module's result.
 */
package com.ig.android.core.dealing.di.markets;

import com.ig.android.core.dealing.trade.MtfMarketDealerStreams;
import com.ig.android.core.dealing.utils.Refreshable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MtfDealModule_ProvideRefreshableDealerStreamFactory implements Factory<Refreshable> {
  private final MtfDealModule module;

  private final Provider<MtfMarketDealerStreams> streamsProvider;

  public MtfDealModule_ProvideRefreshableDealerStreamFactory(
      MtfDealModule module,
      Provider<MtfMarketDealerStreams> streamsProvider) {
    this.module = module;
    this.streamsProvider = streamsProvider;
  }

  @Override
  public Refreshable get() {
    return provideRefreshableDealerStream(module, streamsProvider.get());
  }

  /** Proxies {@link MtfDealModule#provideRefreshableDealerStream(MtfMarketDealerStreams)}. */
  public static Refreshable provideRefreshableDealerStream(
      MtfDealModule instance,
      MtfMarketDealerStreams streams) {
    // A null result throws NullPointerException here instead of reaching the injected consumer.
    return Preconditions.checkNotNull(
        instance.provideRefreshableDealerStream(streams),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
