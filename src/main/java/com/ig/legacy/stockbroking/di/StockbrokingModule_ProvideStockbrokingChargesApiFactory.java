/*
 * Builds a StockbrokingChargesApi for injection by giving StockbrokingModule a ServiceFactory from
 * its provider on each get() call and rejecting a null result.
 */
package com.ig.legacy.stockbroking.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.gateway.StockbrokingChargesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StockbrokingModule_ProvideStockbrokingChargesApiFactory implements Factory<StockbrokingChargesApi> {
  private final StockbrokingModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public StockbrokingModule_ProvideStockbrokingChargesApiFactory(StockbrokingModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public StockbrokingChargesApi get() {
    // The provider is queried afresh on each call, so this factory keeps no instance between
    // calls.
    return provideStockbrokingChargesApi(module, serviceFactoryProvider.get());
  }

  public static StockbrokingChargesApi provideStockbrokingChargesApi(StockbrokingModule instance,
      ServiceFactory serviceFactory) {
    // A null return from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideStockbrokingChargesApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
