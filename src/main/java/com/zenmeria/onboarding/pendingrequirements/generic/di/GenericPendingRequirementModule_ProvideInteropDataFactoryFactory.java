/*
 * Supplies an InteropDataFactory typed to AppDeviceData by passing an AppDeviceDataFactory to the
 * module's provideInteropDataFactory method. The AppDeviceDataFactory is resolved from its
 * provider on each get(). The static create builds the factory from a module and a provider, and
 * the static helper makes the module call and checks its result for null.
 */
package com.zenmeria.onboarding.pendingrequirements.generic.di;

import com.zenmeria.onboarding.pendingrequirements.AppDeviceDataFactory;
import com.zenmeria.onboarding.web.AppDeviceData;
import com.zenmeria.onboarding.web.InteropDataFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GenericPendingRequirementModule_ProvideInteropDataFactoryFactory implements Factory<InteropDataFactory<AppDeviceData>> {
  private final GenericPendingRequirementModule module;

  /**
   * Holds the source of the device data factory, which is read only when get() runs.
   */
  private final Provider<AppDeviceDataFactory> deviceDataFactoryProvider;

  public GenericPendingRequirementModule_ProvideInteropDataFactoryFactory(
      GenericPendingRequirementModule module,
      Provider<AppDeviceDataFactory> deviceDataFactoryProvider) {
    this.module = module;
    this.deviceDataFactoryProvider = deviceDataFactoryProvider;
  }

  @Override
  public InteropDataFactory<AppDeviceData> get() {
    return provideInteropDataFactory(module, deviceDataFactoryProvider.get());
  }

  public static GenericPendingRequirementModule_ProvideInteropDataFactoryFactory create(
      GenericPendingRequirementModule module,
      Provider<AppDeviceDataFactory> deviceDataFactoryProvider) {
    return new GenericPendingRequirementModule_ProvideInteropDataFactoryFactory(module, deviceDataFactoryProvider);
  }

  public static InteropDataFactory<AppDeviceData> provideInteropDataFactory(
      GenericPendingRequirementModule instance, AppDeviceDataFactory deviceDataFactory) {
    // A null from provideInteropDataFactory throws a NullPointerException here with the given
    // message.
    return Preconditions.checkNotNull(instance.provideInteropDataFactory(deviceDataFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
