/*
 * Supplies the ChartsApi by resolving a ServiceFactory and passing it to
 * ChartModule.provideChartsApi. The result is checked for null, and each get() makes a new call to
 * the module.
 */
package com.ig.android.core.dealing.deal.chart.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.android.core.dealing.deal.chart.gateway.ChartsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChartModule_ProvideChartsApiFactory implements Factory<ChartsApi> {
  private final ChartModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public ChartModule_ProvideChartsApiFactory(ChartModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public ChartsApi get() {
    // The ServiceFactory is resolved on every call, not once at construction, so the provider's
    // own scoping decides whether it is shared.
    return provideChartsApi(module, serviceFactoryProvider.get());
  }

  public static ChartModule_ProvideChartsApiFactory create(ChartModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new ChartModule_ProvideChartsApiFactory(module, serviceFactoryProvider);
  }

  public static ChartsApi provideChartsApi(ChartModule instance,
      ServiceFactory serviceFactory) {
    // A null from the module raises a NullPointerException carrying this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideChartsApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
