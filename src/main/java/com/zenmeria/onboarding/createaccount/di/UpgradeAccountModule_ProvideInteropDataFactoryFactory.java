/*
 * Supplies an InteropDataFactory<AppDeviceData> for the upgrade flow from an AppDeviceDataFactory,
 * through UpgradeAccountModule.provideInteropDataFactory. It takes the same input type as the
 * resume module's factory, unlike CreateAccountModule, which uses an
 * ApplicationFormAppDeviceDataFactory. get() resolves the input factory on each call, and create
 * stores the module and the provider without resolving either.
 */
package com.zenmeria.onboarding.createaccount.di;

import com.zenmeria.onboarding.pendingrequirements.AppDeviceDataFactory;
import com.zenmeria.onboarding.web.AppDeviceData;
import com.zenmeria.onboarding.web.InteropDataFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpgradeAccountModule_ProvideInteropDataFactoryFactory
    implements Factory<InteropDataFactory<AppDeviceData>> {
  private final UpgradeAccountModule module;

  private final Provider<AppDeviceDataFactory> factoryProvider;

  public UpgradeAccountModule_ProvideInteropDataFactoryFactory(
      UpgradeAccountModule module, Provider<AppDeviceDataFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public InteropDataFactory<AppDeviceData> get() {
    return provideInteropDataFactory(module, factoryProvider.get());
  }

  public static UpgradeAccountModule_ProvideInteropDataFactoryFactory create(
      UpgradeAccountModule module, Provider<AppDeviceDataFactory> factoryProvider) {
    return new UpgradeAccountModule_ProvideInteropDataFactoryFactory(module, factoryProvider);
  }

  public static InteropDataFactory<AppDeviceData> provideInteropDataFactory(
      UpgradeAccountModule instance, AppDeviceDataFactory factory) {
    // A null from the module method raises a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(
        instance.provideInteropDataFactory(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
