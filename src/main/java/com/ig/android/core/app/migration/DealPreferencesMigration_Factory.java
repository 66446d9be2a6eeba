/*
 * Dagger factory that builds DealPreferencesMigration around a SharedPreferences instance obtained
 * from the stored provider.
 */
package com.ig.android.core.app.migration;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DealPreferencesMigration_Factory implements Factory<DealPreferencesMigration> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DealPreferencesMigration_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Queries the provider anew on every call and wraps the result in a new migration, so this
   * factory itself never caches the preferences object.
   */
  @Override
  public DealPreferencesMigration get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static DealPreferencesMigration_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DealPreferencesMigration_Factory(sharedPreferencesProvider);
  }

  public static DealPreferencesMigration newInstance(SharedPreferences sharedPreferences) {
    return new DealPreferencesMigration(sharedPreferences);
  }
}
