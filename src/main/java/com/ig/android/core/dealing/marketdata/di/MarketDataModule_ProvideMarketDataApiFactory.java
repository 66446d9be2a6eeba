/*
 * Adapts MarketDataModule's provideMarketDataApi method to the Factory interface. The module
 * instance is fixed when the factory is built. Each get call takes a ServiceFactory from the
 * provider, passes it to the module, and rejects a null result.
 */
package com.ig.android.core.dealing.marketdata.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.android.core.dealing.marketdata.network.MarketDataApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketDataModule_ProvideMarketDataApiFactory implements Factory<MarketDataApi> {
  /**
   * Kept as an instance rather than a provider because provideMarketDataApi is an instance method
   * on this one module object.
   */
  private final MarketDataModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public MarketDataModule_ProvideMarketDataApiFactory(MarketDataModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public MarketDataApi get() {
    return provideMarketDataApi(module, serviceFactoryProvider.get());
  }

  public static MarketDataModule_ProvideMarketDataApiFactory create(MarketDataModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new MarketDataModule_ProvideMarketDataApiFactory(module, serviceFactoryProvider);
  }

  public static MarketDataApi provideMarketDataApi(MarketDataModule instance,
      ServiceFactory serviceFactory) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of passing null to callers.
    return Preconditions.checkNotNull(instance.provideMarketDataApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
