/*
 * Supplies an UpgradeAccountApi by delegating to UpgradeAccountModule, which builds it from a
 * ServiceFactory. get() pulls a ServiceFactory from its provider on each call and passes it, with
 * the module, to the static provide method, which rejects a null result.
 */
package com.zenmeria.onboarding.createaccount.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.zenmeria.onboarding.createaccount.gateway.UpgradeAccountApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpgradeAccountModule_ProvideUpgradeAccountApi$app_igTradingReleaseFactory implements Factory<UpgradeAccountApi> {
  private final UpgradeAccountModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public UpgradeAccountModule_ProvideUpgradeAccountApi$app_igTradingReleaseFactory(
      UpgradeAccountModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public UpgradeAccountApi get() {
    // A fresh ServiceFactory lookup happens on every get(), so any caching or scoping must come
    // from the provider passed in.
    return provideUpgradeAccountApi$app_igTradingRelease(module, serviceFactoryProvider.get());
  }

  public static UpgradeAccountModule_ProvideUpgradeAccountApi$app_igTradingReleaseFactory create(
      UpgradeAccountModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    return new UpgradeAccountModule_ProvideUpgradeAccountApi$app_igTradingReleaseFactory(module, serviceFactoryProvider);
  }

  public static UpgradeAccountApi provideUpgradeAccountApi$app_igTradingRelease(UpgradeAccountModule instance,
      ServiceFactory serviceFactory) {
    // If the module returns null, this throws a NullPointerException carrying the message, so the
    // null never reaches the class being injected.
    return Preconditions.checkNotNull(instance.provideUpgradeAccountApi$app_igTradingRelease(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
