/*
 * Supplies the HistoryApi to the dependency graph by passing a ServiceFactory from its provider to
 * HistoryModule.provideHistoryApi, and rejects a null result.
 */
package com.ig.android.core.dealing.history.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.android.core.dealing.history.gateway.HistoryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HistoryModule_ProvideHistoryApiFactory implements Factory<HistoryApi> {
  private final HistoryModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public HistoryModule_ProvideHistoryApiFactory(HistoryModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  public static HistoryModule_ProvideHistoryApiFactory create(
      HistoryModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    return new HistoryModule_ProvideHistoryApiFactory(module, serviceFactoryProvider);
  }

  /**
   * Static entry point for callers that already hold a module and a ServiceFactory. If the module
   * returns null, checkNotNull throws a NullPointerException with the message below rather than
   * passing null on.
   */
  public static HistoryApi provideHistoryApi(
      HistoryModule instance, ServiceFactory serviceFactory) {
    return Preconditions.checkNotNull(
        instance.provideHistoryApi(serviceFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HistoryApi get() {
    return provideHistoryApi(module, serviceFactoryProvider.get());
  }
}
