/*
 * Exposes the CreateAccountApi to Dagger by passing a ServiceFactory to the matching provider
 * method on CommonCreateAccountModule. get() resolves the ServiceFactory each time and delegates
 * to the static provide method. create builds a factory from a module and a provider without
 * resolving anything.
 */
package com.zenmeria.onboarding.createaccount.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.zenmeria.onboarding.createaccount.gateway.CreateAccountApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonCreateAccountModule_ProvideCreateAccountApi$app_igTradingReleaseFactory
    implements Factory<CreateAccountApi> {
  private final CommonCreateAccountModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public CommonCreateAccountModule_ProvideCreateAccountApi$app_igTradingReleaseFactory(
      CommonCreateAccountModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public CreateAccountApi get() {
    return provideCreateAccountApi$app_igTradingRelease(module, serviceFactoryProvider.get());
  }

  /**
   * Does the same as the constructor: it stores the module and the provider unchanged.
   */
  public static CommonCreateAccountModule_ProvideCreateAccountApi$app_igTradingReleaseFactory create(
      CommonCreateAccountModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    return new CommonCreateAccountModule_ProvideCreateAccountApi$app_igTradingReleaseFactory(
        module, serviceFactoryProvider);
  }

  public static CreateAccountApi provideCreateAccountApi$app_igTradingRelease(
      CommonCreateAccountModule instance, ServiceFactory serviceFactory) {
    // If the module method returns null, this throws a NullPointerException with the quoted
    // message, so callers of get() never receive a null API.
    return Preconditions.checkNotNull(
        instance.provideCreateAccountApi$app_igTradingRelease(serviceFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
