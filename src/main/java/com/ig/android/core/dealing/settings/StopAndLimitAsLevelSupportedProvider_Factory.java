/*
 * Builds StopAndLimitAsLevelSupportedProvider from a LocaleProvider and
 * DealingDevelopmentPreferences. Both arrive as Providers at construction and are resolved only
 * when get() runs, after which newInstance calls the constructor. Its output can feed the fifth
 * argument of DealPreferencesStorage_Factory.
 */
package com.ig.android.core.dealing.settings;

import com.ig.android.core.base.locale.LocaleProvider;
import com.ig.android.core.dealing.DealingDevelopmentPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StopAndLimitAsLevelSupportedProvider_Factory implements Factory<StopAndLimitAsLevelSupportedProvider> {
  private final Provider<LocaleProvider> localeProvider;

  private final Provider<DealingDevelopmentPreferences> preferencesProvider;

  public StopAndLimitAsLevelSupportedProvider_Factory(Provider<LocaleProvider> localeProvider, Provider<DealingDevelopmentPreferences> preferencesProvider) {
    this.localeProvider = localeProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StopAndLimitAsLevelSupportedProvider get() {
    // The locale provider is resolved before the development preferences, and a new object is made
    // on every call.
    return newInstance(localeProvider.get(), preferencesProvider.get());
  }

  public static StopAndLimitAsLevelSupportedProvider_Factory create(Provider<LocaleProvider> localeProvider, Provider<DealingDevelopmentPreferences> preferencesProvider) {
    return new StopAndLimitAsLevelSupportedProvider_Factory(localeProvider, preferencesProvider);
  }

  public static StopAndLimitAsLevelSupportedProvider newInstance(LocaleProvider localeProvider, DealingDevelopmentPreferences preferences) {
    return new StopAndLimitAsLevelSupportedProvider(localeProvider, preferences);
  }
}
