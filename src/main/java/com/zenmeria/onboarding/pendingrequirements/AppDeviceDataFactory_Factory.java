/*
 * Builds AppDeviceDataFactory objects from an OnboardingAccountInfoProvider and a
 * DeviceInfoFactory. The static create() wraps the two providers in a new factory; get() then
 * fetches one value from each and passes them to newInstance(), which runs the constructor. Each
 * get() returns a new AppDeviceDataFactory.
 */
package com.zenmeria.onboarding.pendingrequirements;

import com.zenmeria.onboarding.OnboardingAccountInfoProvider;
import com.zenmeria.onboarding.createaccount.DeviceInfoFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDeviceDataFactory_Factory implements Factory<AppDeviceDataFactory> {
  private final Provider<OnboardingAccountInfoProvider> accountInfoProvider;

  private final Provider<DeviceInfoFactory> deviceInfoFactoryProvider;

  public AppDeviceDataFactory_Factory(Provider<OnboardingAccountInfoProvider> accountInfoProvider,
      Provider<DeviceInfoFactory> deviceInfoFactoryProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.deviceInfoFactoryProvider = deviceInfoFactoryProvider;
  }

  @Override
  public AppDeviceDataFactory get() {
    // Account info is fetched before the device info factory, because arguments are evaluated left
    // to right.
    return newInstance(accountInfoProvider.get(), deviceInfoFactoryProvider.get());
  }

  /**
   * Returns a new factory on each call rather than a shared one, because this factory holds
   * per-graph providers.
   */
  public static AppDeviceDataFactory_Factory create(
      Provider<OnboardingAccountInfoProvider> accountInfoProvider,
      Provider<DeviceInfoFactory> deviceInfoFactoryProvider) {
    return new AppDeviceDataFactory_Factory(accountInfoProvider, deviceInfoFactoryProvider);
  }

  public static AppDeviceDataFactory newInstance(
      OnboardingAccountInfoProvider accountInfoProvider, DeviceInfoFactory deviceInfoFactory) {
    return new AppDeviceDataFactory(accountInfoProvider, deviceInfoFactory);
  }
}
