/*
 * Builds a ResumeAccountUrlsRepository from a CreateAccountApi, a DeviceInfoFactory and an
 * OnboardingAccountInfoProvider. It takes the same API and device-info inputs as the
 * create-account repository, but an account-info provider in place of account creation settings.
 * get() resolves all three providers on each call and passes them, in constructor order, to
 * newInstance, which constructs a new instance each time.
 */
package com.zenmeria.onboarding.createaccount.gateway;

import com.zenmeria.onboarding.OnboardingAccountInfoProvider;
import com.zenmeria.onboarding.createaccount.DeviceInfoFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResumeAccountUrlsRepository_Factory implements Factory<ResumeAccountUrlsRepository> {
  private final Provider<CreateAccountApi> apiProvider;

  private final Provider<DeviceInfoFactory> deviceInfoFactoryProvider;

  private final Provider<OnboardingAccountInfoProvider> accountInfoProviderProvider;

  public ResumeAccountUrlsRepository_Factory(Provider<CreateAccountApi> apiProvider,
      Provider<DeviceInfoFactory> deviceInfoFactoryProvider,
      Provider<OnboardingAccountInfoProvider> accountInfoProviderProvider) {
    this.apiProvider = apiProvider;
    this.deviceInfoFactoryProvider = deviceInfoFactoryProvider;
    this.accountInfoProviderProvider = accountInfoProviderProvider;
  }

  @Override
  public ResumeAccountUrlsRepository get() {
    return newInstance(apiProvider.get(), deviceInfoFactoryProvider.get(), accountInfoProviderProvider.get());
  }

  /**
   * Because newInstance is static, code that already holds the three dependencies can build the
   * repository without going through providers.
   */
  public static ResumeAccountUrlsRepository newInstance(CreateAccountApi api,
      DeviceInfoFactory deviceInfoFactory, OnboardingAccountInfoProvider accountInfoProvider) {
    return new ResumeAccountUrlsRepository(api, deviceInfoFactory, accountInfoProvider);
  }
}
