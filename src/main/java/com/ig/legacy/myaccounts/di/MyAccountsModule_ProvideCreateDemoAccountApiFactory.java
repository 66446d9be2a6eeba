/*
 * Supplies the CreateDemoAccountApi nested in CreateDemoAccountRetrofitGateway, built from a
 * ServiceFactory. get() resolves the ServiceFactory from its provider, and the static helper
 * passes it to the module's provideCreateDemoAccountApi, turning a null result into a
 * NullPointerException. The constructor only stores references, so the ServiceFactory is not
 * requested until get() is called.
 */
package com.ig.legacy.myaccounts.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.legacy.myaccounts.action.CreateDemoAccountRetrofitGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAccountsModule_ProvideCreateDemoAccountApiFactory
    implements Factory<CreateDemoAccountRetrofitGateway.CreateDemoAccountApi> {
  private final MyAccountsModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public MyAccountsModule_ProvideCreateDemoAccountApiFactory(
      MyAccountsModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public CreateDemoAccountRetrofitGateway.CreateDemoAccountApi get() {
    // Every call asks the module again; whether the same API object comes back depends on the
    // module and the provider.
    return provideCreateDemoAccountApi(module, serviceFactoryProvider.get());
  }

  public static MyAccountsModule_ProvideCreateDemoAccountApiFactory create(
      MyAccountsModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    return new MyAccountsModule_ProvideCreateDemoAccountApiFactory(
        module, serviceFactoryProvider);
  }

  public static CreateDemoAccountRetrofitGateway.CreateDemoAccountApi provideCreateDemoAccountApi(
      MyAccountsModule instance, ServiceFactory serviceFactory) {
    return Preconditions.checkNotNull(
        instance.provideCreateDemoAccountApi(serviceFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
