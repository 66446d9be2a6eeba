/*
 * Provides the Single<InstrumentWithName> that DealerStreamsModule.provideInstrumentDataStream
 * derives from a MarketDealerStreams. get resolves the streams from its provider and calls the
 * static helper, which forwards to the module and null-checks the result.
 */
package com.ig.android.core.dealing.di.markets;

import com.ig.android.core.dealing.deal.InstrumentWithName;
import com.ig.android.core.dealing.trade.MarketDealerStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import javax.inject.Provider;

public final class DealerStreamsModule_ProvideInstrumentDataStreamFactory implements Factory<Single<InstrumentWithName>> {
  private final DealerStreamsModule module;

  private final Provider<MarketDealerStreams> marketDealerStreamsProvider;

  public DealerStreamsModule_ProvideInstrumentDataStreamFactory(DealerStreamsModule module,
      Provider<MarketDealerStreams> marketDealerStreamsProvider) {
    this.module = module;
    this.marketDealerStreamsProvider = marketDealerStreamsProvider;
  }

  /**
   * Convenience wrapper around the constructor that only stores the two arguments and resolves
   * nothing.
   */
  public static DealerStreamsModule_ProvideInstrumentDataStreamFactory create(
      DealerStreamsModule module, Provider<MarketDealerStreams> marketDealerStreamsProvider) {
    return new DealerStreamsModule_ProvideInstrumentDataStreamFactory(module, marketDealerStreamsProvider);
  }

  /**
   * A null Single from the module becomes a NullPointerException with the message rather than a
   * null injection.
   */
  public static Single<InstrumentWithName> provideInstrumentDataStream(DealerStreamsModule instance,
      MarketDealerStreams marketDealerStreams) {
    return Preconditions.checkNotNull(instance.provideInstrumentDataStream(marketDealerStreams), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Single<InstrumentWithName> get() {
    // Nothing is cached, so each call goes back to the provider and the module.
    return provideInstrumentDataStream(module, marketDealerStreamsProvider.get());
  }
}
