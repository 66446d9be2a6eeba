/*
 * Supplies DynamicKycApi to the dependency graph. get() asks its ServiceFactory provider for a
 * factory, passes it to the module's providesDynamicKycApi, and rejects a null result. create()
 * wires the module and provider without resolving anything, and the static providesDynamicKycApi
 * does the same null-checked call for a caller that already holds a ServiceFactory.
 */
package com.zenmeria.onboarding.dynamickyc.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.zenmeria.onboarding.dynamickyc.interactor.DynamicKycApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds DynamicKycApi by delegating to the module method, so the instance comes from
 * providesDynamicKycApi and not from a constructor.
 */
public final class DynamicKycModule_ProvidesDynamicKycApiFactory implements Factory<DynamicKycApi> {
  private final DynamicKycModule module;

  /**
   * Resolved anew on every get(), so whether one ServiceFactory is shared depends on how that
   * provider is bound.
   */
  private final Provider<ServiceFactory> serviceFactoryProvider;

  public DynamicKycModule_ProvidesDynamicKycApiFactory(
      DynamicKycModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public DynamicKycApi get() {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // injecting class.
    return Preconditions.checkNotNull(
        module.providesDynamicKycApi(serviceFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DynamicKycModule_ProvidesDynamicKycApiFactory create(
      DynamicKycModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    return new DynamicKycModule_ProvidesDynamicKycApiFactory(module, serviceFactoryProvider);
  }

  /** Proxies {@link DynamicKycModule#providesDynamicKycApi(ServiceFactory)}. */
  public static DynamicKycApi providesDynamicKycApi(
      DynamicKycModule instance, ServiceFactory serviceFactory) {
    return Preconditions.checkNotNull(
        instance.providesDynamicKycApi(serviceFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
