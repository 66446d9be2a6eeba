/*
 * Builds an OrderListApi for injection by passing StockbrokingModule a ServiceFactory fetched from
 * its provider on every get() call, and refuses a null result.
 */
package com.ig.legacy.stockbroking.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.legacy.android.endpoint.dealingrest.dealing.list.gateway.OrderListApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StockbrokingModule_ProvideOrderListApiFactory implements Factory<OrderListApi> {
  private final StockbrokingModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public StockbrokingModule_ProvideOrderListApiFactory(StockbrokingModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public OrderListApi get() {
    // The provider is read on each call, so no OrderListApi is reused by this factory between
    // calls.
    return provideOrderListApi(module, serviceFactoryProvider.get());
  }

  public static OrderListApi provideOrderListApi(StockbrokingModule instance,
      ServiceFactory serviceFactory) {
    // checkNotNull throws NullPointerException with this message if the module method yields null.
    return Preconditions.checkNotNull(instance.provideOrderListApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
