/*
 * Supplies a ReferenceInstrumentApi by passing a ServiceFactory, taken from its provider, into
 * MtfRatesModule.provideReferenceInstrumentApi. Each get() resolves the ServiceFactory and calls
 * the module again. A null API is refused with a NullPointerException.
 */
package com.ig.android.core.dealing.deal.mtf.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.android.core.dealing.deal.mtf.rates.ReferenceInstrumentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} that provides {@link ReferenceInstrumentApi}.*/
public final class MtfRatesModule_ProvideReferenceInstrumentApiFactory implements Factory<ReferenceInstrumentApi> {
  private final MtfRatesModule module;

  /**
   * Resolved inside get(), not at construction, so the ServiceFactory need not be available when
   * this factory is built.
   */
  private final Provider<ServiceFactory> serviceFactoryProvider;

  public MtfRatesModule_ProvideReferenceInstrumentApiFactory(MtfRatesModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public ReferenceInstrumentApi get() {
    return provideReferenceInstrumentApi(module, serviceFactoryProvider.get());
  }

  /**
   * Static builder used when wiring the graph; it stores the module and provider without calling
   * either of them.
   */
  public static MtfRatesModule_ProvideReferenceInstrumentApiFactory create(MtfRatesModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new MtfRatesModule_ProvideReferenceInstrumentApiFactory(module, serviceFactoryProvider);
  }

  public static ReferenceInstrumentApi provideReferenceInstrumentApi(MtfRatesModule instance,
      ServiceFactory serviceFactory) {
    ReferenceInstrumentApi value = instance.provideReferenceInstrumentApi(serviceFactory);
    Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }
}
