/*
 * Supplies the RenameAccountApi nested in ActiveRenameAccountRetrofitGateway by giving a
 * ServiceFactory to MyAccountsModule's provide method. get() pulls the ServiceFactory from its
 * Provider on each call and passes it to the static provide method, which can also be called
 * directly. A null API from the module is rejected with a NullPointerException carrying a fixed
 * message.
 */
package com.ig.legacy.myaccounts.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.legacy.myaccounts.action.ActiveRenameAccountRetrofitGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAccountsModule_ProvideRenameAccountApiFactory implements Factory<ActiveRenameAccountRetrofitGateway.RenameAccountApi> {
  private final MyAccountsModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public MyAccountsModule_ProvideRenameAccountApiFactory(MyAccountsModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public ActiveRenameAccountRetrofitGateway.RenameAccountApi get() {
    // The ServiceFactory is only resolved when an API instance is requested, not when this factory
    // is created.
    return provideRenameAccountApi(module, serviceFactoryProvider.get());
  }

  public static ActiveRenameAccountRetrofitGateway.RenameAccountApi provideRenameAccountApi(MyAccountsModule module,
      ServiceFactory serviceFactory) {
    // Throws a NullPointerException instead of handing back a null API to the gateway that depends
    // on it.
    return Preconditions.checkNotNull(module.provideRenameAccountApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyAccountsModule_ProvideRenameAccountApiFactory create(MyAccountsModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    // Stores the module and ServiceFactory Provider without resolving either.
    return new MyAccountsModule_ProvideRenameAccountApiFactory(module, serviceFactoryProvider);
  }
}
