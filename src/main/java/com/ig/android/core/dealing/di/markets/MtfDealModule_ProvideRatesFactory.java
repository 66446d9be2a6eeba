/*
 * Provides the module's Flowable of Rates, built from MtfMarketDealerStreams, as a Dagger Factory.
 * Alongside get() and the static proxy, it has a static create() so callers can build the factory
 * from a module and a streams provider without calling the constructor.
 */
package com.ig.android.core.dealing.di.markets;

import com.ig.android.core.dealing.trade.MtfMarketDealerStreams;
import com.ig.android.core.instruments.data.Rates;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

/**
 * The wildcard lets the module return a Flowable of any Rates subtype while consumers read the
 * items as plain Rates.
 */
public final class MtfDealModule_ProvideRatesFactory implements Factory<Flowable<? extends Rates>> {
  private final MtfDealModule module;

  private final Provider<MtfMarketDealerStreams> streamsProvider;

  public MtfDealModule_ProvideRatesFactory(
      MtfDealModule module,
      Provider<MtfMarketDealerStreams> streamsProvider) {
    this.module = module;
    this.streamsProvider = streamsProvider;
  }

  @Override
  public Flowable<? extends Rates> get() {
    return provideRates(module, streamsProvider.get());
  }

  public static MtfDealModule_ProvideRatesFactory create(
      MtfDealModule module,
      Provider<MtfMarketDealerStreams> streamsProvider) {
    return new MtfDealModule_ProvideRatesFactory(module, streamsProvider);
  }

  /** Proxies {@link MtfDealModule#provideRates(MtfMarketDealerStreams)}. */
  public static Flowable<? extends Rates> provideRates(
      MtfDealModule instance,
      MtfMarketDealerStreams streams) {
    // A null from the module fails fast with a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideRates(streams),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
