/*
 * Dagger factory for ClientDetailsApi. It holds the module and a ServiceFactory provider; get()
 * resolves the factory and delegates to the module method, which calls createService. The static
 * create method builds an instance from the same two arguments, and the static provide method lets
 * callers supply a ServiceFactory directly.
 */
package com.ig.legacy.myaccounts.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.legacy.myaccounts.client.ClientDetailsNetworkGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientDetailsModule_ProvideClientDetailsApiFactory implements Factory<ClientDetailsNetworkGateway.ClientDetailsApi> {
  private final ClientDetailsModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public ClientDetailsModule_ProvideClientDetailsApiFactory(ClientDetailsModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public ClientDetailsNetworkGateway.ClientDetailsApi get() {
    // The ServiceFactory is looked up on every call and a new service is created each time, since
    // neither this factory nor the module caches it.
    return provideClientDetailsApi(module, serviceFactoryProvider.get());
  }

  /**
   * Equivalent to the constructor; it performs no checks and does not resolve the provider.
   */
  public static ClientDetailsModule_ProvideClientDetailsApiFactory create(ClientDetailsModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new ClientDetailsModule_ProvideClientDetailsApiFactory(module, serviceFactoryProvider);
  }

  public static ClientDetailsNetworkGateway.ClientDetailsApi provideClientDetailsApi(ClientDetailsModule instance,
      ServiceFactory serviceFactory) {
    // A null service from createService throws a NullPointerException with this message, enforcing
    // the method's non-nullable contract.
    return Preconditions.checkNotNull(instance.provideClientDetailsApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
