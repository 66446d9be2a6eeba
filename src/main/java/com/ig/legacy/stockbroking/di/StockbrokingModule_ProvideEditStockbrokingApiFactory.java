/*
 * Wraps StockbrokingModule.provideEditStockbrokingApi as a Factory. get() takes a ServiceFactory
 * from its provider on each call, asks the module for the edit API and throws a
 * NullPointerException carrying the message shown when the result is null. create builds the
 * factory, and the static proxy performs the same checked call for a caller holding the module.
 */
package com.ig.legacy.stockbroking.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.gateway.EditStockbrokingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StockbrokingModule_ProvideEditStockbrokingApiFactory
    implements Factory<EditStockbrokingApi> {
  private final StockbrokingModule module;

  /**
   * Provides the session-aware ServiceFactory passed to the module on each get().
   */
  private final Provider<ServiceFactory> serviceFactoryProvider;

  public StockbrokingModule_ProvideEditStockbrokingApiFactory(
      StockbrokingModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public EditStockbrokingApi get() {
    // Each call asks the module again, and a null result is turned into an immediate failure.
    return Preconditions.checkNotNull(
        module.provideEditStockbrokingApi(serviceFactoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StockbrokingModule_ProvideEditStockbrokingApiFactory create(
      StockbrokingModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    return new StockbrokingModule_ProvideEditStockbrokingApiFactory(
        module, serviceFactoryProvider);
  }

  /** Proxies {@link StockbrokingModule#provideEditStockbrokingApi(ServiceFactory)}. */
  public static EditStockbrokingApi provideEditStockbrokingApi(
      StockbrokingModule instance, ServiceFactory serviceFactory) {
    // Same null check as get(), applied to an explicit module instance and factory.
    return Preconditions.checkNotNull(
        instance.provideEditStockbrokingApi(serviceFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
