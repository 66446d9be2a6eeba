/*
 * Builds a CreateAccountUrlsRepository from a CreateAccountApi, a DeviceInfoFactory and
 * AccountCreationSettings. get() resolves all three providers and passes them to newInstance,
 * which calls the constructor directly with no null check. A new repository is therefore created
 * on every get() unless the provider that wraps this factory is scoped.
 */
package com.zenmeria.onboarding.createaccount.gateway;

import com.ig.android.core.base.locale.AccountCreationSettings;
import com.zenmeria.onboarding.createaccount.DeviceInfoFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAccountUrlsRepository_Factory implements Factory<CreateAccountUrlsRepository> {
  private final Provider<CreateAccountApi> apiProvider;

  private final Provider<DeviceInfoFactory> deviceInfoFactoryProvider;

  private final Provider<AccountCreationSettings> settingsProvider;

  public CreateAccountUrlsRepository_Factory(Provider<CreateAccountApi> apiProvider,
      Provider<DeviceInfoFactory> deviceInfoFactoryProvider,
      Provider<AccountCreationSettings> settingsProvider) {
    this.apiProvider = apiProvider;
    this.deviceInfoFactoryProvider = deviceInfoFactoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public CreateAccountUrlsRepository get() {
    // The providers are resolved left to right in the constructor's argument order.
    return newInstance(apiProvider.get(), deviceInfoFactoryProvider.get(), settingsProvider.get());
  }

  public static CreateAccountUrlsRepository newInstance(CreateAccountApi api,
      DeviceInfoFactory deviceInfoFactory, AccountCreationSettings settings) {
    return new CreateAccountUrlsRepository(api, deviceInfoFactory, settings);
  }
}
