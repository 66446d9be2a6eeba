/*
 * Builds a BiometricCipherProvider for Dagger from SharedPreferences; get() asks the held provider
 * for the preferences and hands them to the constructor through newInstance.
 */
package com.ig.android.core.app.biometric;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiometricCipherProvider_Factory implements Factory<BiometricCipherProvider> {
  private final Provider<SharedPreferences> preferencesProvider;

  public BiometricCipherProvider_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BiometricCipherProvider get() {
    // Each call resolves the preferences again and constructs a new cipher provider around them.
    return newInstance(preferencesProvider.get());
  }

  public static BiometricCipherProvider_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new BiometricCipherProvider_Factory(preferencesProvider);
  }

  public static BiometricCipherProvider newInstance(SharedPreferences preferences) {
    return new BiometricCipherProvider(preferences);
  }
}
