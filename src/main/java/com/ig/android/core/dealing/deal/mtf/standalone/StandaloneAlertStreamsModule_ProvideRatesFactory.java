/*
 * Provides a Flowable of Rates or a Rates subtype from StandaloneAlertStreamsModule.provideRates,
 * using a StandaloneStreamsWrapper resolved from its provider.
 */
package com.ig.android.core.dealing.deal.mtf.standalone;

import com.ig.android.core.instruments.data.Rates;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Flowable;

import javax.inject.Provider;

/**
 * A {@link Factory} that provides {@link Flowable<Rates>}.*/
public final class StandaloneAlertStreamsModule_ProvideRatesFactory implements Factory<Flowable<? extends Rates>> {
  private final StandaloneAlertStreamsModule module;

  private final Provider<StandaloneStreamsWrapper> wrapperProvider;

  public StandaloneAlertStreamsModule_ProvideRatesFactory(StandaloneAlertStreamsModule module,
      Provider<StandaloneStreamsWrapper> wrapperProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
  }

  /**
   * The wildcard lets the module return a Flowable of any Rates subtype; consumers can read items
   * as Rates but cannot assign the stream to a Flowable<Rates> without a cast.
   */
  @Override
  public Flowable<? extends Rates> get() {
    return provideRates(module, wrapperProvider.get());
  }

  public static Flowable<? extends Rates> provideRates(StandaloneAlertStreamsModule instance,
      StandaloneStreamsWrapper wrapper) {
    // The module is called per request, and a null result is refused with NullPointerException.
    Flowable<? extends Rates> value = instance.provideRates(wrapper);
    Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }
}
