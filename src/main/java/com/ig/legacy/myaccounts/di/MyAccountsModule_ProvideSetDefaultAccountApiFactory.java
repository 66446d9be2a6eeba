/*
 * Supplies the SetDefaultAccountApi nested in ActiveSetDefaultAccountGateway by giving a
 * ServiceFactory to MyAccountsModule's provide method. get() pulls the ServiceFactory from its
 * Provider each time and passes it to the static provide method, which can also be called directly
 * with an existing ServiceFactory. If the module returns null, a NullPointerException with a fixed
 * message is thrown.
 */
package com.ig.legacy.myaccounts.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.legacy.myaccounts.action.ActiveSetDefaultAccountGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAccountsModule_ProvideSetDefaultAccountApiFactory implements Factory<ActiveSetDefaultAccountGateway.SetDefaultAccountApi> {
  private final MyAccountsModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public MyAccountsModule_ProvideSetDefaultAccountApiFactory(MyAccountsModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public ActiveSetDefaultAccountGateway.SetDefaultAccountApi get() {
    // Resolving the ServiceFactory here defers its construction until an API instance is needed.
    return provideSetDefaultAccountApi(module, serviceFactoryProvider.get());
  }

  public static ActiveSetDefaultAccountGateway.SetDefaultAccountApi provideSetDefaultAccountApi(MyAccountsModule module,
      ServiceFactory serviceFactory) {
    // Callers such as the gateway receiving this API can rely on it being non-null, because a null
    // result throws here.
    return Preconditions.checkNotNull(module.provideSetDefaultAccountApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyAccountsModule_ProvideSetDefaultAccountApiFactory create(MyAccountsModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    // Stores the module and ServiceFactory Provider without resolving either.
    return new MyAccountsModule_ProvideSetDefaultAccountApiFactory(module, serviceFactoryProvider);
  }
}
