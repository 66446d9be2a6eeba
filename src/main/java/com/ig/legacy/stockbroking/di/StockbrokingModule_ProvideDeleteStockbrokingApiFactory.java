/*
 * Wraps StockbrokingModule.provideDeleteStockbrokingApi as a Factory. get() takes a ServiceFactory
 * from its provider on each call, asks the module to create the delete API and throws a
 * NullPointerException with the message shown when the result is null. create builds the factory,
 * and the static proxy does the same work for a direct caller.
 */
package com.ig.legacy.stockbroking.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.gateway.DeleteStockbrokingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StockbrokingModule_ProvideDeleteStockbrokingApiFactory
    implements Factory<DeleteStockbrokingApi> {
  private final StockbrokingModule module;

  /**
   * Provides the session-aware ServiceFactory that the module uses to create the API.
   */
  private final Provider<ServiceFactory> serviceFactoryProvider;

  public StockbrokingModule_ProvideDeleteStockbrokingApiFactory(
      StockbrokingModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public DeleteStockbrokingApi get() {
    // Each call asks the module again, so every call returns whatever createService produces at
    // that time.
    return Preconditions.checkNotNull(
        module.provideDeleteStockbrokingApi(serviceFactoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StockbrokingModule_ProvideDeleteStockbrokingApiFactory create(
      StockbrokingModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    return new StockbrokingModule_ProvideDeleteStockbrokingApiFactory(
        module, serviceFactoryProvider);
  }

  /** Proxies {@link StockbrokingModule#provideDeleteStockbrokingApi(ServiceFactory)}. */
  public static DeleteStockbrokingApi provideDeleteStockbrokingApi(
      StockbrokingModule instance, ServiceFactory serviceFactory) {
    // Same null check as get(), for a caller that supplies the module and factory directly.
    return Preconditions.checkNotNull(
        instance.provideDeleteStockbrokingApi(serviceFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
