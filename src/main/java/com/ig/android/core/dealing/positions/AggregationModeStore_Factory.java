/*
 * Supplies AggregationModeStore objects to a Dagger graph by resolving a SharedPreferences
 * provider and passing the result to the store's constructor.
 */
package com.ig.android.core.dealing.positions;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AggregationModeStore_Factory implements Factory<AggregationModeStore> {
  private final Provider<SharedPreferences> preferencesProvider;

  public AggregationModeStore_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AggregationModeStore get() {
    // The provider is resolved on every call, so each get builds a new store; whether those stores
    // share one SharedPreferences depends on how that binding is scoped.
    return newInstance(preferencesProvider.get());
  }

  public static AggregationModeStore_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new AggregationModeStore_Factory(preferencesProvider);
  }

  public static AggregationModeStore newInstance(SharedPreferences preferences) {
    return new AggregationModeStore(preferences);
  }
}
