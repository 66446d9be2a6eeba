/*
 * Creates MarketOrderInfoPreferenceStorage objects around an Android SharedPreferences taken from
 * a provider. get() fetches the preferences and newInstance calls the constructor with them.
 */
package com.ig.android.core.dealing.deal.advanced;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketOrderInfoPreferenceStorage_Factory implements Factory<MarketOrderInfoPreferenceStorage> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public MarketOrderInfoPreferenceStorage_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public MarketOrderInfoPreferenceStorage get() {
    // Builds a new storage object on every call. Whether those objects share one SharedPreferences
    // depends only on what the provider returns.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static MarketOrderInfoPreferenceStorage newInstance(
      SharedPreferences sharedPreferences) {
    return new MarketOrderInfoPreferenceStorage(sharedPreferences);
  }
}
