/*
 * Builds NewsTextSizeSettings objects around a SharedPreferences taken from the stored provider.
 * get() resolves the preferences on each call and delegates to newInstance. create is a static
 * alternative to the constructor.
 */
package com.ig.android.core.dealing.news;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsTextSizeSettings_Factory implements Factory<NewsTextSizeSettings> {
  private final Provider<SharedPreferences> preferencesProvider;

  public NewsTextSizeSettings_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NewsTextSizeSettings get() {
    // Each settings object receives whatever SharedPreferences the provider returns at that
    // moment.
    return newInstance(preferencesProvider.get());
  }

  public static NewsTextSizeSettings_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    // Caches nothing, so each call returns a separate factory wrapping the given provider.
    return new NewsTextSizeSettings_Factory(preferencesProvider);
  }

  public static NewsTextSizeSettings newInstance(SharedPreferences preferences) {
    return new NewsTextSizeSettings(preferences);
  }
}
