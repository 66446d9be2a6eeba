/*
 * Builds a SystemThemeProvider from SharedPreferences and Android Resources. Each get call fetches
 * the preferences and then the resources from their providers, and newInstance passes them to the
 * constructor.
 */
package com.ig.android.core.app.theme;

import android.content.SharedPreferences;
import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemThemeProvider_Factory implements Factory<SystemThemeProvider> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Resources> resourcesProvider;

  public SystemThemeProvider_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<Resources> resourcesProvider) {
    this.preferencesProvider = preferencesProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SystemThemeProvider get() {
    return newInstance(preferencesProvider.get(), resourcesProvider.get());
  }

  /**
   * The static create is another route to the same constructor, and it returns a new factory on
   * each call rather than a shared one.
   */
  public static SystemThemeProvider_Factory create(Provider<SharedPreferences> preferencesProvider,
      Provider<Resources> resourcesProvider) {
    return new SystemThemeProvider_Factory(preferencesProvider, resourcesProvider);
  }

  /**
   * Can be called directly when both the preferences and the resources are already at hand.
   */
  public static SystemThemeProvider newInstance(SharedPreferences preferences,
      Resources resources) {
    return new SystemThemeProvider(preferences, resources);
  }
}
