/*
 * Supplies a MarketInfoApi to Dagger: get() pulls a ServiceFactory from its provider and hands it,
 * with the module, to the static provideMarketInfoApi, which calls the module's own method and
 * rejects a null result. This factory keeps no instance, so each get() asks the module again.
 */
package com.ig.android.core.dealing.marketinfo.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.android.core.dealing.marketinfo.network.gateway.MarketInfoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketInfoModule_ProvideMarketInfoApiFactory implements Factory<MarketInfoApi> {
  private final MarketInfoModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public MarketInfoModule_ProvideMarketInfoApiFactory(
      MarketInfoModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public MarketInfoApi get() {
    return provideMarketInfoApi(module, serviceFactoryProvider.get());
  }

  public static MarketInfoModule_ProvideMarketInfoApiFactory create(
      MarketInfoModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    return new MarketInfoModule_ProvideMarketInfoApiFactory(module, serviceFactoryProvider);
  }

  public static MarketInfoApi provideMarketInfoApi(
      MarketInfoModule instance, ServiceFactory serviceFactory) {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException
    // carrying this message, so callers never receive a null API.
    return Preconditions.checkNotNull(
        instance.provideMarketInfoApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
