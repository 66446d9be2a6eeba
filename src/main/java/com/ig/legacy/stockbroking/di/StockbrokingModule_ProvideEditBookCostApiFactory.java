/*
 * Wraps StockbrokingModule.provideEditBookCostApi as a Factory. get() takes a ServiceFactory from
 * its provider on each call, asks the module for the book cost API and throws a
 * NullPointerException with the message shown when the result is null. create builds the factory,
 * and the static proxy offers the same checked call without a factory instance.
 */
package com.ig.legacy.stockbroking.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.gateway.EditBookCostApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StockbrokingModule_ProvideEditBookCostApiFactory
    implements Factory<EditBookCostApi> {
  private final StockbrokingModule module;

  /**
   * Provides the session-aware ServiceFactory passed to the module on each get().
   */
  private final Provider<ServiceFactory> serviceFactoryProvider;

  public StockbrokingModule_ProvideEditBookCostApiFactory(
      StockbrokingModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public EditBookCostApi get() {
    // A null API is rejected here instead of being injected.
    return Preconditions.checkNotNull(
        module.provideEditBookCostApi(serviceFactoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StockbrokingModule_ProvideEditBookCostApiFactory create(
      StockbrokingModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    return new StockbrokingModule_ProvideEditBookCostApiFactory(module, serviceFactoryProvider);
  }

  /** Proxies {@link StockbrokingModule#provideEditBookCostApi(ServiceFactory)}. */
  public static EditBookCostApi provideEditBookCostApi(
      StockbrokingModule instance, ServiceFactory serviceFactory) {
    // Applies the same null check to a direct call with an explicit module and factory.
    return Preconditions.checkNotNull(
        instance.provideEditBookCostApi(serviceFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
