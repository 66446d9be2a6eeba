/*
 * Exposes AddableAccountTypesApi to Dagger by asking AccountsModule to build it from a
 * ServiceFactory. get() resolves the ServiceFactory through its provider at call time and routes
 * through the static provideAddAccountTypesApi, which refuses a null result. create() is a static
 * alternative to the constructor.
 */
package com.zenmeria.android.accounts.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.zenmeria.android.accounts.addaccount.AddableAccountTypesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountsModule_ProvideAddAccountTypesApiFactory implements Factory<AddableAccountTypesApi> {
  private final AccountsModule module;

  /**
   * The ServiceFactory is read from this provider on every get(), not once at construction.
   */
  private final Provider<ServiceFactory> serviceFactoryProvider;

  public AccountsModule_ProvideAddAccountTypesApiFactory(AccountsModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public AddableAccountTypesApi get() {
    // Each call goes through the module again, since this class holds no cached API instance.
    return provideAddAccountTypesApi(module, serviceFactoryProvider.get());
  }

  public static AccountsModule_ProvideAddAccountTypesApiFactory create(AccountsModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    return new AccountsModule_ProvideAddAccountTypesApiFactory(module, serviceFactoryProvider);
  }

  public static AddableAccountTypesApi provideAddAccountTypesApi(AccountsModule instance,
      ServiceFactory serviceFactory) {
    // Throws a NullPointerException with this message if the module's provideAddAccountTypesApi
    // returns null.
    return Preconditions.checkNotNull(instance.provideAddAccountTypesApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
