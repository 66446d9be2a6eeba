/*
 * Builds an UpgradeAccountUrlsRepository from an UpgradeAccountApi and an
 * OnboardingAccountInfoProvider; unlike the create and resume repositories, it takes no
 * DeviceInfoFactory. get() resolves both providers on each call, and newInstance constructs a new
 * repository each time.
 */
package com.zenmeria.onboarding.createaccount.gateway;

import com.zenmeria.onboarding.OnboardingAccountInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpgradeAccountUrlsRepository_Factory implements Factory<UpgradeAccountUrlsRepository> {
  private final Provider<UpgradeAccountApi> apiProvider;

  private final Provider<OnboardingAccountInfoProvider> accountInfoProviderProvider;

  public UpgradeAccountUrlsRepository_Factory(Provider<UpgradeAccountApi> apiProvider,
      Provider<OnboardingAccountInfoProvider> accountInfoProviderProvider) {
    this.apiProvider = apiProvider;
    this.accountInfoProviderProvider = accountInfoProviderProvider;
  }

  @Override
  public UpgradeAccountUrlsRepository get() {
    return newInstance(apiProvider.get(), accountInfoProviderProvider.get());
  }

  /**
   * The arguments are not null-checked, so whatever the providers return is passed to the
   * constructor as it is.
   */
  public static UpgradeAccountUrlsRepository newInstance(UpgradeAccountApi api,
      OnboardingAccountInfoProvider accountInfoProvider) {
    return new UpgradeAccountUrlsRepository(api, accountInfoProvider);
  }
}
