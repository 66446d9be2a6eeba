/*
 * Builds a PollingApi for injection by giving StockbrokingModule a ServiceFactory from its
 * provider and rejecting a null result. Either hold a factory from create and call get(), which
 * re-reads the provider each time, or call the static provide method with a ServiceFactory already
 * in hand.
 */
package com.ig.legacy.stockbroking.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.gateway.PollingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StockbrokingModule_ProvidePollingApiFactory implements Factory<PollingApi> {
  private final StockbrokingModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public StockbrokingModule_ProvidePollingApiFactory(StockbrokingModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public PollingApi get() {
    return providePollingApi(module, serviceFactoryProvider.get());
  }

  /**
   * Only stores the module and provider; the provider is not read until get() runs.
   */
  public static StockbrokingModule_ProvidePollingApiFactory create(StockbrokingModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new StockbrokingModule_ProvidePollingApiFactory(module, serviceFactoryProvider);
  }

  public static PollingApi providePollingApi(StockbrokingModule instance,
      ServiceFactory serviceFactory) {
    // A null from the module becomes a NullPointerException with this message rather than reaching
    // a consumer.
    return Preconditions.checkNotNull(instance.providePollingApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
