/*
 * Builds a ThemeProviderImpl from SharedPreferences, a DefaultAppThemeProvider,
 * DevelopmentPreferences and a SystemThemeProvider. Each get call fetches all four from their
 * providers, and newInstance passes them to the constructor in that order. The two theme-provider
 * dependencies are the types that DefaultAppThemeProvider_Factory and SystemThemeProvider_Factory
 * build, and create builds this factory itself from the four providers.
 */
package com.ig.android.core.app.theme;

import android.content.SharedPreferences;

import com.ig.android.core.app.developmentpreferences.DevelopmentPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeProviderImpl_Factory implements Factory<ThemeProviderImpl> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<DefaultAppThemeProvider> defaultThemeProviderProvider;

  private final Provider<DevelopmentPreferences> developmentPreferencesProvider;

  private final Provider<SystemThemeProvider> systemThemeProviderProvider;

  public ThemeProviderImpl_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<DefaultAppThemeProvider> defaultThemeProviderProvider,
      Provider<DevelopmentPreferences> developmentPreferencesProvider,
      Provider<SystemThemeProvider> systemThemeProviderProvider) {
    this.preferencesProvider = preferencesProvider;
    this.defaultThemeProviderProvider = defaultThemeProviderProvider;
    this.developmentPreferencesProvider = developmentPreferencesProvider;
    this.systemThemeProviderProvider = systemThemeProviderProvider;
  }

  @Override
  public ThemeProviderImpl get() {
    // Providers are queried left to right, so if the last one throws, the three objects already
    // fetched are dropped and no ThemeProviderImpl is returned.
    return newInstance(preferencesProvider.get(), defaultThemeProviderProvider.get(), developmentPreferencesProvider.get(), systemThemeProviderProvider.get());
  }

  /**
   * Returns a new factory on every call, wrapping the providers exactly as the constructor does.
   */
  public static ThemeProviderImpl_Factory create(Provider<SharedPreferences> preferencesProvider,
      Provider<DefaultAppThemeProvider> defaultThemeProviderProvider,
      Provider<DevelopmentPreferences> developmentPreferencesProvider,
      Provider<SystemThemeProvider> systemThemeProviderProvider) {
    return new ThemeProviderImpl_Factory(preferencesProvider, defaultThemeProviderProvider, developmentPreferencesProvider, systemThemeProviderProvider);
  }

  public static ThemeProviderImpl newInstance(SharedPreferences preferences,
      DefaultAppThemeProvider defaultThemeProvider,
      DevelopmentPreferences developmentPreferences,
      SystemThemeProvider systemThemeProvider) {
    return new ThemeProviderImpl(preferences, defaultThemeProvider, developmentPreferences, systemThemeProvider);
  }
}
