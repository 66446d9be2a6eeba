/*
 * Dagger factory that builds LocaleMigration around a SharedPreferences value taken from the
 * provider passed to its constructor.
 */
package com.ig.android.core.app.migration;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocaleMigration_Factory implements Factory<LocaleMigration> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public LocaleMigration_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * No caching: every call reads the provider again and constructs a new LocaleMigration.
   */
  @Override
  public LocaleMigration get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static LocaleMigration_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LocaleMigration_Factory(sharedPreferencesProvider);
  }

  /**
   * Direct construction path for callers that already hold the preferences.
   */
  public static LocaleMigration newInstance(SharedPreferences sharedPreferences) {
    return new LocaleMigration(sharedPreferences);
  }
}
