/*
 * Builds a BiometricPromptDialogSetting over SharedPreferences, which get takes fresh from its
 * provider on every call.
 */
package com.ig.android.core.app.settings;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiometricPromptDialogSetting_Factory implements Factory<BiometricPromptDialogSetting> {
  private final Provider<SharedPreferences> preferencesProvider;

  public BiometricPromptDialogSetting_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BiometricPromptDialogSetting get() {
    return newInstance(preferencesProvider.get());
  }

  /**
   * The static create is an alternative to the public constructor that wraps the same provider, so
   * both give a factory whose get behaves the same way.
   */
  public static BiometricPromptDialogSetting_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new BiometricPromptDialogSetting_Factory(preferencesProvider);
  }

  /**
   * Skips the provider, for callers that already hold the preferences.
   */
  public static BiometricPromptDialogSetting newInstance(SharedPreferences preferences) {
    return new BiometricPromptDialogSetting(preferences);
  }
}
