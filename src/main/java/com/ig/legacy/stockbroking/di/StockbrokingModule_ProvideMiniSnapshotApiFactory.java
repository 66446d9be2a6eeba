/*
 * Builds a MiniSnapshotApi for injection by handing StockbrokingModule a ServiceFactory from its
 * provider and failing fast if the module returns null. Callers can either keep a factory made by
 * create and call get() repeatedly, or call the static provide method directly with a
 * ServiceFactory they already hold.
 */
package com.ig.legacy.stockbroking.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.legacy.android.endpoint.market.detail.gateway.MiniSnapshotApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StockbrokingModule_ProvideMiniSnapshotApiFactory implements Factory<MiniSnapshotApi> {
  private final StockbrokingModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public StockbrokingModule_ProvideMiniSnapshotApiFactory(StockbrokingModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public MiniSnapshotApi get() {
    // Each get() reads the ServiceFactory provider again and calls the module again; no instance
    // is kept between calls.
    return provideMiniSnapshotApi(module, serviceFactoryProvider.get());
  }

  public static StockbrokingModule_ProvideMiniSnapshotApiFactory create(StockbrokingModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new StockbrokingModule_ProvideMiniSnapshotApiFactory(module, serviceFactoryProvider);
  }

  public static MiniSnapshotApi provideMiniSnapshotApi(StockbrokingModule instance,
      ServiceFactory serviceFactory) {
    // A null from the module turns into a NullPointerException carrying this message instead of a
    // null API.
    return Preconditions.checkNotNull(instance.provideMiniSnapshotApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
