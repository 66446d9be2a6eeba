/*
 * Builds AbTestTrackingStorage objects for Dagger from a provider of SharedPreferences. get()
 * fetches a preferences instance and hands it to newInstance, which is the only place here that
 * calls the storage constructor.
 */
package com.ig.android.core.app.tracking;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbTestTrackingStorage_Factory implements Factory<AbTestTrackingStorage> {
  private final Provider<SharedPreferences> preferencesProvider;

  public AbTestTrackingStorage_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AbTestTrackingStorage get() {
    // Each call constructs a new storage object; whether the preferences behind it are shared
    // depends on the binding behind the provider.
    return newInstance(preferencesProvider.get());
  }

  public static AbTestTrackingStorage_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new AbTestTrackingStorage_Factory(preferencesProvider);
  }

  public static AbTestTrackingStorage newInstance(SharedPreferences preferences) {
    return new AbTestTrackingStorage(preferences);
  }
}
