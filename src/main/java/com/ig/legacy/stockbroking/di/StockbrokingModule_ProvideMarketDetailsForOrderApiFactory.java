/*
 * Builds a MarketDetailsForOrderApi for injection by passing StockbrokingModule a ServiceFactory
 * taken from its provider each time get() is called, then rejecting a null result.
 */
package com.ig.legacy.stockbroking.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.legacy.android.endpoint.dealingrest.order.detail.gateway.MarketDetailsForOrderApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StockbrokingModule_ProvideMarketDetailsForOrderApiFactory implements Factory<MarketDetailsForOrderApi> {
  private final StockbrokingModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public StockbrokingModule_ProvideMarketDetailsForOrderApiFactory(StockbrokingModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public MarketDetailsForOrderApi get() {
    // Nothing is cached here, so each call reads the provider again and asks the module for a new
    // API.
    return provideMarketDetailsForOrderApi(module, serviceFactoryProvider.get());
  }

  public static MarketDetailsForOrderApi provideMarketDetailsForOrderApi(StockbrokingModule instance,
      ServiceFactory serviceFactory) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // the failure surfaces where the API is built rather than in a later consumer.
    return Preconditions.checkNotNull(instance.provideMarketDetailsForOrderApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
