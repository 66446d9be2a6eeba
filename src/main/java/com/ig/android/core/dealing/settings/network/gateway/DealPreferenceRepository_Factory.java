/*
 * Builds DealPreferenceRepository instances for Dagger. Each get call pulls a DealPreferencesApi
 * from the held provider and passes it to the constructor through newInstance.
 */
package com.ig.android.core.dealing.settings.network.gateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DealPreferenceRepository_Factory implements Factory<DealPreferenceRepository> {
  private final Provider<DealPreferencesApi> apiProvider;

  public DealPreferenceRepository_Factory(Provider<DealPreferencesApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DealPreferenceRepository get() {
    // Each call fetches the api again and makes a new repository, so whether instances share an
    // api depends only on the provider's scope.
    return newInstance(apiProvider.get());
  }

  public static DealPreferenceRepository_Factory create(Provider<DealPreferencesApi> apiProvider) {
    return new DealPreferenceRepository_Factory(apiProvider);
  }

  public static DealPreferenceRepository newInstance(DealPreferencesApi api) {
    return new DealPreferenceRepository(api);
  }
}
