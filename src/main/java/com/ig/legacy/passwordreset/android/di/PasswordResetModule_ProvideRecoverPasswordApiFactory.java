/*
 * Dagger factory for the RecoverPasswordApi interface. Each get() resolves a ServiceFactory from
 * its provider and asks the module to create the API from it, rejecting a null result. The
 * ServiceFactory it receives is the one the graph binds under the SessionUnawareClient qualifier,
 * which the module method asks for.
 */
package com.ig.legacy.passwordreset.android.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.legacy.api.clientsecurity.password.reset.PasswordResetRetrofitGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordResetModule_ProvideRecoverPasswordApiFactory implements Factory<PasswordResetRetrofitGateway.RecoverPasswordApi> {
  private final PasswordResetModule module;

  /**
   * Supplies the qualified ServiceFactory; which binding it points to is decided where this
   * factory is created.
   */
  private final Provider<ServiceFactory> serviceFactoryProvider;

  /**
   * Only stores the module and provider; the service factory is not resolved here.
   */
  public PasswordResetModule_ProvideRecoverPasswordApiFactory(PasswordResetModule module,
      Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  /**
   * Resolves the service factory and creates a new API object on every call, since the binding is
   * unscoped.
   */
  @Override
  public PasswordResetRetrofitGateway.RecoverPasswordApi get() {
    return provideRecoverPasswordApi(module, serviceFactoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static PasswordResetModule_ProvideRecoverPasswordApiFactory create(
      PasswordResetModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    return new PasswordResetModule_ProvideRecoverPasswordApiFactory(module, serviceFactoryProvider);
  }

  /**
   * Proxies {@link PasswordResetModule#provideRecoverPasswordApi(ServiceFactory)}.
   */
  public static PasswordResetRetrofitGateway.RecoverPasswordApi provideRecoverPasswordApi(
      PasswordResetModule instance, ServiceFactory serviceFactory) {
    // Throws a NullPointerException with this message if createService, through the module, yields
    // null.
    return Preconditions.checkNotNull(instance.provideRecoverPasswordApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
