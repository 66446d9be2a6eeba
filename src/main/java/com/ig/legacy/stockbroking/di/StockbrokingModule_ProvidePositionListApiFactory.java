/*
 * Builds a PositionListApi for injection by handing StockbrokingModule a ServiceFactory from its
 * provider and failing if the module returns null. The static create method wraps a module and
 * provider for repeated get() calls, while the static provide method does the same build once from
 * a ServiceFactory the caller already has.
 */
package com.ig.legacy.stockbroking.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.legacy.android.endpoint.dealingrest.dealing.position.list.gateway.PositionListApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StockbrokingModule_ProvidePositionListApiFactory implements Factory<PositionListApi> {
  private final StockbrokingModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public StockbrokingModule_ProvidePositionListApiFactory(StockbrokingModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public PositionListApi get() {
    // Every call reads the ServiceFactory provider again and asks the module for a new
    // PositionListApi; nothing is cached here.
    return providePositionListApi(module, serviceFactoryProvider.get());
  }

  public static StockbrokingModule_ProvidePositionListApiFactory create(StockbrokingModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new StockbrokingModule_ProvidePositionListApiFactory(module, serviceFactoryProvider);
  }

  public static PositionListApi providePositionListApi(StockbrokingModule instance,
      ServiceFactory serviceFactory) {
    // checkNotNull throws NullPointerException with this message when the module method returns
    // null, so a null API is never handed out.
    return Preconditions.checkNotNull(instance.providePositionListApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
