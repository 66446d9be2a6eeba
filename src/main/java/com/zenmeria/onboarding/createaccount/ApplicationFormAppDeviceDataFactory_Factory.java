/*
 * Supplies ApplicationFormAppDeviceDataFactory objects to Dagger from a DeviceInfoFactory and the
 * AccountCreationSettings, each drawn from its own provider. get() resolves both providers and
 * passes the results to newInstance, which calls the constructor. create wraps a pair of providers
 * in a new factory without resolving either of them.
 */
package com.zenmeria.onboarding.createaccount;

import com.ig.android.core.base.locale.AccountCreationSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationFormAppDeviceDataFactory_Factory
    implements Factory<ApplicationFormAppDeviceDataFactory> {
  private final Provider<DeviceInfoFactory> deviceInfoFactoryProvider;

  private final Provider<AccountCreationSettings> accountCreationSettingsProvider;

  public ApplicationFormAppDeviceDataFactory_Factory(
      Provider<DeviceInfoFactory> deviceInfoFactoryProvider,
      Provider<AccountCreationSettings> accountCreationSettingsProvider) {
    this.deviceInfoFactoryProvider = deviceInfoFactoryProvider;
    this.accountCreationSettingsProvider = accountCreationSettingsProvider;
  }

  @Override
  public ApplicationFormAppDeviceDataFactory get() {
    // Arguments are evaluated left to right, so the device info factory is resolved before the
    // settings. This matches the constructor's parameter order, and because the two types differ,
    // swapping them would not compile.
    return newInstance(
        deviceInfoFactoryProvider.get(), accountCreationSettingsProvider.get());
  }

  public static ApplicationFormAppDeviceDataFactory_Factory create(
      Provider<DeviceInfoFactory> deviceInfoFactoryProvider,
      Provider<AccountCreationSettings> accountCreationSettingsProvider) {
    return new ApplicationFormAppDeviceDataFactory_Factory(
        deviceInfoFactoryProvider, accountCreationSettingsProvider);
  }

  public static ApplicationFormAppDeviceDataFactory newInstance(
      DeviceInfoFactory deviceInfoFactory,
      AccountCreationSettings accountCreationSettings) {
    return new ApplicationFormAppDeviceDataFactory(deviceInfoFactory, accountCreationSettings);
  }
}
