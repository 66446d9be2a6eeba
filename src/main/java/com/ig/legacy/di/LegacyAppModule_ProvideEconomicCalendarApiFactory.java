/*
 * Dagger factory that obtains a ServiceFactory from its provider and passes it to the module's
 * provideEconomicCalendarApi, returning the resulting EconomicCalendarApi. Every get repeats both
 * steps, so any reuse is up to the module and the provider's scope. A null from the module raises
 * a NullPointerException with a fixed message instead of being returned.
 */
package com.ig.legacy.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.legacy.economiccalendar.econ.network.EconomicCalendarApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unlike its neighbours this class has no $app_igTradingRelease suffix, so anything that refers to it by
 * name must use this exact name.
 */
public final class LegacyAppModule_ProvideEconomicCalendarApiFactory implements Factory<EconomicCalendarApi> {
  private final LegacyAppModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public LegacyAppModule_ProvideEconomicCalendarApiFactory(LegacyAppModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public EconomicCalendarApi get() {
    // The provider is resolved before the module is called, so a failure in obtaining the
    // ServiceFactory surfaces before the module runs.
    return provideEconomicCalendarApi(module, serviceFactoryProvider.get());
  }

  public static LegacyAppModule_ProvideEconomicCalendarApiFactory create(LegacyAppModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new LegacyAppModule_ProvideEconomicCalendarApiFactory(module, serviceFactoryProvider);
  }

  public static EconomicCalendarApi provideEconomicCalendarApi(LegacyAppModule instance,
      ServiceFactory serviceFactory) {
    return Preconditions.checkNotNull(instance.provideEconomicCalendarApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
