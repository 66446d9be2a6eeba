/*
 * Creates MtfDealPreferenceStorage from SharedPreferences alone, resolving the preferences
 * Provider on each get() call and constructing a new storage each time through newInstance.
 */
package com.ig.android.core.dealing.settings;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MtfDealPreferenceStorage_Factory implements Factory<MtfDealPreferenceStorage> {
  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * With no static create method, this public constructor is the entry point for obtaining the
   * factory.
   */
  public MtfDealPreferenceStorage_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MtfDealPreferenceStorage get() {
    return newInstance(preferencesProvider.get());
  }

  public static MtfDealPreferenceStorage newInstance(SharedPreferences preferences) {
    return new MtfDealPreferenceStorage(preferences);
  }
}
