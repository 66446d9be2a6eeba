/*
 * Dagger factory that builds a WhatsNewStorage around a SharedPreferences instance supplied by the
 * injected provider.
 */
package com.ig.android.core.app.whatsnew;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhatsNewStorage_Factory implements Factory<WhatsNewStorage> {
  private final Provider<SharedPreferences> preferencesProvider;

  public WhatsNewStorage_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public WhatsNewStorage get() {
    // Resolves the preferences again on each call, so every get() returns a new storage object.
    return newInstance(preferencesProvider.get());
  }

  public static WhatsNewStorage newInstance(SharedPreferences preferences) {
    return new WhatsNewStorage(preferences);
  }
}
