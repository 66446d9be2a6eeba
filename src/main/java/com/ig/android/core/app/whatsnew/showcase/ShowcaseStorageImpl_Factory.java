/*
 * Dagger factory that produces ShowcaseStorageImpl objects backed by a SharedPreferences instance,
 * which it takes from the injected provider on every get() call.
 */
package com.ig.android.core.app.whatsnew.showcase;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowcaseStorageImpl_Factory implements Factory<ShowcaseStorageImpl> {
  private final Provider<SharedPreferences> preferencesProvider;

  public ShowcaseStorageImpl_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ShowcaseStorageImpl get() {
    return newInstance(preferencesProvider.get());
  }

  /**
   * Static wrapper around the constructor, usable when the preferences are already available.
   */
  public static ShowcaseStorageImpl newInstance(SharedPreferences preferences) {
    return new ShowcaseStorageImpl(preferences);
  }
}
