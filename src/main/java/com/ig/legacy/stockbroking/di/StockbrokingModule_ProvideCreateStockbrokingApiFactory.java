/*
 * Wraps StockbrokingModule.provideCreateStockbrokingApi as a Factory. get() takes a ServiceFactory
 * from its provider on each call, passes it to the module and rejects a null result with a
 * NullPointerException that carries the message shown. create builds the factory, and the static
 * proxy applies the same null check to a direct call with an explicit module and ServiceFactory.
 */
package com.ig.legacy.stockbroking.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.gateway.CreateStockbrokingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StockbrokingModule_ProvideCreateStockbrokingApiFactory implements Factory<CreateStockbrokingApi> {
  /**
   * The module instance whose method does the actual work.
   */
  private final StockbrokingModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public StockbrokingModule_ProvideCreateStockbrokingApiFactory(StockbrokingModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public CreateStockbrokingApi get() {
    // A null return would break the non-null contract of the binding, so it fails here rather than
    // later at the point of use.
    return Preconditions.checkNotNull(
        module.provideCreateStockbrokingApi(serviceFactoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StockbrokingModule_ProvideCreateStockbrokingApiFactory create(StockbrokingModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new StockbrokingModule_ProvideCreateStockbrokingApiFactory(module, serviceFactoryProvider);
  }

  /** Proxies {@link StockbrokingModule#provideCreateStockbrokingApi(ServiceFactory)}. */
  public static CreateStockbrokingApi provideCreateStockbrokingApi(StockbrokingModule instance,
      ServiceFactory serviceFactory) {
    return Preconditions.checkNotNull(
        instance.provideCreateStockbrokingApi(serviceFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
