/*
 * Builds RateAppProperties backed by SharedPreferences, asking the provider for the preferences on
 * each get call and passing them on through newInstance.
 */
package com.ig.android.core.app.rateapp;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateAppProperties_Factory implements Factory<RateAppProperties> {
  private final Provider<SharedPreferences> preferencesProvider;

  public RateAppProperties_Factory(Provider<SharedPreferences> preferencesProvider) {
    // Only the provider is kept, and the preferences are not fetched until get runs.
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RateAppProperties get() {
    return newInstance(preferencesProvider.get());
  }

  public static RateAppProperties newInstance(SharedPreferences preferences) {
    return new RateAppProperties(preferences);
  }
}
