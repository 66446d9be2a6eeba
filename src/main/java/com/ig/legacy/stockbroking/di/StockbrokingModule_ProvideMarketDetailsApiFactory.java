/*
 * Wraps StockbrokingModule.provideMarketDetailsApi as a Factory. get() takes a ServiceFactory from
 * its provider on each call, asks the module for the market details API and throws a
 * NullPointerException with the message shown when the result is null. create builds the factory,
 * and the static proxy does the same checked call for a direct caller.
 */
package com.ig.legacy.stockbroking.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.gateway.MarketDetailsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StockbrokingModule_ProvideMarketDetailsApiFactory
    implements Factory<MarketDetailsApi> {
  private final StockbrokingModule module;

  /**
   * Provides the session-aware ServiceFactory passed to the module on each get().
   */
  private final Provider<ServiceFactory> serviceFactoryProvider;

  public StockbrokingModule_ProvideMarketDetailsApiFactory(
      StockbrokingModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public MarketDetailsApi get() {
    // A null API is rejected here instead of being injected.
    return Preconditions.checkNotNull(
        module.provideMarketDetailsApi(serviceFactoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StockbrokingModule_ProvideMarketDetailsApiFactory create(
      StockbrokingModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    return new StockbrokingModule_ProvideMarketDetailsApiFactory(module, serviceFactoryProvider);
  }

  /** Proxies {@link StockbrokingModule#provideMarketDetailsApi(ServiceFactory)}. */
  public static MarketDetailsApi provideMarketDetailsApi(
      StockbrokingModule instance, ServiceFactory serviceFactory) {
    // Same null check as get(), for a caller supplying the module and factory directly.
    return Preconditions.checkNotNull(
        instance.provideMarketDetailsApi(serviceFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
