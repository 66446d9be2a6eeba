/*
 * Supplies the GetTokensApi nested in GetTokensInteractor, built from a ServiceFactory. get()
 * resolves the ServiceFactory from its provider, and the static helper passes it to the module's
 * provideGetTokensApi, throwing a NullPointerException if the module returns null. This factory
 * takes the same ServiceFactory provider type as the CreateDemoAccountApi factory in this package.
 */
package com.ig.legacy.myaccounts.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.legacy.clientsecurity.tokens.action.GetTokensInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAccountsModule_ProvideGetTokensApiFactory
    implements Factory<GetTokensInteractor.GetTokensApi> {
  private final MyAccountsModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public MyAccountsModule_ProvideGetTokensApiFactory(
      MyAccountsModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public GetTokensInteractor.GetTokensApi get() {
    // Resolves the ServiceFactory again and calls the module again on every call.
    return provideGetTokensApi(module, serviceFactoryProvider.get());
  }

  /**
   * Construction resolves nothing.
   */
  public static MyAccountsModule_ProvideGetTokensApiFactory create(
      MyAccountsModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    return new MyAccountsModule_ProvideGetTokensApiFactory(module, serviceFactoryProvider);
  }

  public static GetTokensInteractor.GetTokensApi provideGetTokensApi(
      MyAccountsModule instance, ServiceFactory serviceFactory) {
    return Preconditions.checkNotNull(
        instance.provideGetTokensApi(serviceFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
