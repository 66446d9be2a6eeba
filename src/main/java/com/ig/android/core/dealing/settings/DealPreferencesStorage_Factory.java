/*
 * Supplies DealPreferencesStorage to Dagger, wiring it to SharedPreferences, the
 * DealingAccountInfoProvider, a DealPreferenceRepository, the DealingConfiguration and a
 * StopAndLimitAsLevelSupportedProvider. That last dependency can come from
 * StopAndLimitAsLevelSupportedProvider_Factory in this package, which needs a LocaleProvider and
 * DealingDevelopmentPreferences. get() resolves all five Providers at call time and constructs a
 * new storage with them.
 */
package com.ig.android.core.dealing.settings;

import android.content.SharedPreferences;

import com.ig.android.core.dealing.DealingAccountInfoProvider;
import com.ig.android.core.dealing.DealingConfiguration;
import com.ig.android.core.dealing.settings.network.gateway.DealPreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DealPreferencesStorage_Factory implements Factory<DealPreferencesStorage> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<DealingAccountInfoProvider> accountInfoProvider;

  private final Provider<DealPreferenceRepository> repositoryProvider;

  private final Provider<DealingConfiguration> configurationProvider;

  private final Provider<StopAndLimitAsLevelSupportedProvider> supportedProviderProvider;

  public DealPreferencesStorage_Factory(Provider<SharedPreferences> preferencesProvider, Provider<DealingAccountInfoProvider> accountInfoProvider, Provider<DealPreferenceRepository> repositoryProvider, Provider<DealingConfiguration> configurationProvider, Provider<StopAndLimitAsLevelSupportedProvider> supportedProviderProvider) {
    this.preferencesProvider = preferencesProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.repositoryProvider = repositoryProvider;
    this.configurationProvider = configurationProvider;
    this.supportedProviderProvider = supportedProviderProvider;
  }

  @Override
  public DealPreferencesStorage get() {
    // Each call resolves all five Providers in constructor order, preferences first, and returns a
    // distinct storage object.
    return newInstance(preferencesProvider.get(), accountInfoProvider.get(), repositoryProvider.get(), configurationProvider.get(), supportedProviderProvider.get());
  }

  public static DealPreferencesStorage_Factory create(Provider<SharedPreferences> preferencesProvider, Provider<DealingAccountInfoProvider> accountInfoProvider, Provider<DealPreferenceRepository> repositoryProvider, Provider<DealingConfiguration> configurationProvider, Provider<StopAndLimitAsLevelSupportedProvider> supportedProviderProvider) {
    return new DealPreferencesStorage_Factory(preferencesProvider, accountInfoProvider, repositoryProvider, configurationProvider, supportedProviderProvider);
  }

  /**
   * Both get() and direct callers go through this method, so it is the only place in this factory
   * where the storage constructor is called.
   */
  public static DealPreferencesStorage newInstance(SharedPreferences preferences, DealingAccountInfoProvider accountInfoProvider, DealPreferenceRepository repository, DealingConfiguration configuration, StopAndLimitAsLevelSupportedProvider stopAndLimitAsLevelSupportedProvider) {
    return new DealPreferencesStorage(preferences, accountInfoProvider, repository, configuration, stopAndLimitAsLevelSupportedProvider);
  }
}
