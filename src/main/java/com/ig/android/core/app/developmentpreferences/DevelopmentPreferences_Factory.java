/*
 * Produces DevelopmentPreferences from a SharedPreferences instance and a debug-build flag. get()
 * resolves both providers and passes them to newInstance, and create() packages the providers into
 * a fresh factory.
 */
package com.ig.android.core.app.developmentpreferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevelopmentPreferences_Factory
    implements Factory<DevelopmentPreferences> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Boolean> isDebugBuildProvider;

  public DevelopmentPreferences_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Boolean> isDebugBuildProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.isDebugBuildProvider = isDebugBuildProvider;
  }

  @Override
  public DevelopmentPreferences get() {
    // The Boolean from isDebugBuildProvider is unboxed here, so a null flag would fail with
    // NullPointerException before the constructor runs. Every call builds a new object.
    return newInstance(sharedPreferencesProvider.get(), isDebugBuildProvider.get());
  }

  public static DevelopmentPreferences_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Boolean> isDebugBuildProvider) {
    return new DevelopmentPreferences_Factory(sharedPreferencesProvider, isDebugBuildProvider);
  }

  public static DevelopmentPreferences newInstance(
      SharedPreferences sharedPreferences, boolean isDebugBuild) {
    return new DevelopmentPreferences(sharedPreferences, isDebugBuild);
  }
}
