/*
 * Supplies JapaneseIdentityApi by passing a ServiceFactory from its provider to the module's
 * providesJapaneseIdentityApi. get() resolves the provider, calls the module and null-checks the
 * result. create() stores both without calling either, and the static method does the checked call
 * with a ServiceFactory already supplied.
 */
package com.zenmeria.onboarding.dynamickyc.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.zenmeria.onboarding.dynamickyc.interactor.JapaneseIdentityApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DynamicKycModule_ProvidesJapaneseIdentityApiFactory implements Factory<JapaneseIdentityApi> {
  private final DynamicKycModule module;

  /**
   * Resolved on every get(), not at construction, so the binding behind it must be ready by the
   * first get().
   */
  private final Provider<ServiceFactory> serviceFactoryProvider;

  public DynamicKycModule_ProvidesJapaneseIdentityApiFactory(
      DynamicKycModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public JapaneseIdentityApi get() {
    // A null return throws NullPointerException with this message rather than injecting null.
    return Preconditions.checkNotNull(
        module.providesJapaneseIdentityApi(serviceFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DynamicKycModule_ProvidesJapaneseIdentityApiFactory create(
      DynamicKycModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    return new DynamicKycModule_ProvidesJapaneseIdentityApiFactory(module, serviceFactoryProvider);
  }

  /** Proxies {@link DynamicKycModule#providesJapaneseIdentityApi(ServiceFactory)}. */
  public static JapaneseIdentityApi providesJapaneseIdentityApi(
      DynamicKycModule instance, ServiceFactory serviceFactory) {
    return Preconditions.checkNotNull(
        instance.providesJapaneseIdentityApi(serviceFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
