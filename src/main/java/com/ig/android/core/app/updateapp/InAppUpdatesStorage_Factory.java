/*
 * Supplies InAppUpdatesStorage instances backed by the SharedPreferences that the stored provider
 * returns at each get() call.
 */
package com.ig.android.core.app.updateapp;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppUpdatesStorage_Factory implements Factory<InAppUpdatesStorage> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public InAppUpdatesStorage_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public InAppUpdatesStorage get() {
    // A new storage object is built on every call; whether the preferences object behind it is
    // shared depends on that provider.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static InAppUpdatesStorage newInstance(SharedPreferences sharedPreferences) {
    return new InAppUpdatesStorage(sharedPreferences);
  }

  /**
   * Static entry point that wraps the given provider in a new factory.
   */
  public static InAppUpdatesStorage_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new InAppUpdatesStorage_Factory(sharedPreferencesProvider);
  }
}
