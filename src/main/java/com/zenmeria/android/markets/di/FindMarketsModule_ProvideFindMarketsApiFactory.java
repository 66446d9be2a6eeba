/*
 * Supplies FindMarketsApi to Dagger through the module's provideFindMarketsApi method. The method
 * gets a ServiceFactory resolved from its provider each time get runs. The module instance is
 * fixed at construction and reused for every call.
 */
package com.zenmeria.android.markets.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.zenmeria.android.markets.network.gateway.FindMarketsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FindMarketsModule_ProvideFindMarketsApiFactory implements Factory<FindMarketsApi> {
  private final FindMarketsModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public FindMarketsModule_ProvideFindMarketsApiFactory(
      FindMarketsModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public FindMarketsApi get() {
    return provideFindMarketsApi(module, serviceFactoryProvider.get());
  }

  public static FindMarketsModule_ProvideFindMarketsApiFactory create(
      FindMarketsModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    return new FindMarketsModule_ProvideFindMarketsApiFactory(module, serviceFactoryProvider);
  }

  /**
   * If the module method returns null, it becomes a NullPointerException carrying the message
   * below, so callers of get never receive null.
   */
  public static FindMarketsApi provideFindMarketsApi(
      FindMarketsModule instance, ServiceFactory serviceFactory) {
    return Preconditions.checkNotNull(
        instance.provideFindMarketsApi(serviceFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
