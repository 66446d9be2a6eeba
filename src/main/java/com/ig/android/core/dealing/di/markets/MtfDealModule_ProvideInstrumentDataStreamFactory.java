/*
 * Exposes the module's Single<InstrumentWithName> as a Dagger Factory, built from the
 * MtfMarketDealerStreams that its provider yields. Nothing is cached here: each get() resolves the
 * streams again and asks the module for a Single.
 */
package com.ig.android.core.dealing.di.markets;

import com.ig.android.core.dealing.deal.InstrumentWithName;
import com.ig.android.core.dealing.trade.MtfMarketDealerStreams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import javax.inject.Provider;

public final class MtfDealModule_ProvideInstrumentDataStreamFactory implements Factory<Single<InstrumentWithName>> {
  private final MtfDealModule module;

  private final Provider<MtfMarketDealerStreams> streamsProvider;

  public MtfDealModule_ProvideInstrumentDataStreamFactory(
      MtfDealModule module,
      Provider<MtfMarketDealerStreams> streamsProvider) {
    this.module = module;
    this.streamsProvider = streamsProvider;
  }

  @Override
  public Single<InstrumentWithName> get() {
    // The streams provider is resolved before the module method runs, so a failure inside the
    // provider surfaces from get() without the module being called.
    return provideInstrumentDataStream(module, streamsProvider.get());
  }

  /** Proxies {@link MtfDealModule#provideInstrumentDataStream(MtfMarketDealerStreams)}. */
  public static Single<InstrumentWithName> provideInstrumentDataStream(
      MtfDealModule instance,
      MtfMarketDealerStreams streams) {
    // A null from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideInstrumentDataStream(streams),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
