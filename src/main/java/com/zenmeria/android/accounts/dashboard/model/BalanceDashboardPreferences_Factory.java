/*
 * Creates BalanceDashboardPreferences objects on top of the SharedPreferences instance that its
 * provider yields.
 */
package com.zenmeria.android.accounts.dashboard.model;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BalanceDashboardPreferences_Factory implements Factory<BalanceDashboardPreferences> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public BalanceDashboardPreferences_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BalanceDashboardPreferences get() {
    // Which preferences store backs the result depends entirely on the provider passed in; a new
    // wrapper is created on each call.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static BalanceDashboardPreferences newInstance(SharedPreferences sharedPreferences) {
    return new BalanceDashboardPreferences(sharedPreferences);
  }
}
