/*
 * Supplies a MarketDetailsApi by handing a ServiceFactory from its provider to
 * StandaloneAlertStreamsModule.provideInstrumentApi. Each get() resolves the ServiceFactory and
 * asks the module again. Any caching of the API therefore belongs to the module or to the scoping
 * around this factory.
 */
package com.ig.android.core.dealing.deal.mtf.standalone;

import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.android.core.dealing.alerts.gateway.MarketDetailsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} that provides {@link MarketDetailsApi}.*/
public final class StandaloneAlertStreamsModule_ProvideInstrumentApiFactory implements Factory<MarketDetailsApi> {
  private final StandaloneAlertStreamsModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public StandaloneAlertStreamsModule_ProvideInstrumentApiFactory(
      StandaloneAlertStreamsModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public MarketDetailsApi get() {
    // Resolving the ServiceFactory here rather than in the constructor lets this factory exist
    // before that dependency is ready.
    return provideInstrumentApi(module, serviceFactoryProvider.get());
  }

  /**
   * Static builder used while wiring the graph; it calls neither the module nor the provider.
   */
  public static StandaloneAlertStreamsModule_ProvideInstrumentApiFactory create(
      StandaloneAlertStreamsModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    return new StandaloneAlertStreamsModule_ProvideInstrumentApiFactory(module, serviceFactoryProvider);
  }

  public static MarketDetailsApi provideInstrumentApi(StandaloneAlertStreamsModule instance,
      ServiceFactory serviceFactory) {
    // A null API throws NullPointerException with the message below.
    MarketDetailsApi value = instance.provideInstrumentApi(serviceFactory);
    Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }
}
