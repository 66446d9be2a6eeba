/*
 * Builds a BiometricPasswordEncryptor for Dagger from a single CredentialsStorage dependency,
 * which is resolved through the held provider each time an encryptor is requested.
 */
package com.ig.android.core.session.presentation;

import com.ig.android.core.session.persistence.CredentialsStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiometricPasswordEncryptor_Factory implements Factory<BiometricPasswordEncryptor> {
  private final Provider<CredentialsStorage> credentialsStorageProvider;

  public BiometricPasswordEncryptor_Factory(Provider<CredentialsStorage> credentialsStorageProvider) {
    this.credentialsStorageProvider = credentialsStorageProvider;
  }

  @Override
  public BiometricPasswordEncryptor get() {
    // Calls the storage provider on every request and returns a new encryptor each time, so
    // whether encryptors share one storage depends on how that provider is scoped.
    return newInstance(credentialsStorageProvider.get());
  }

  public static BiometricPasswordEncryptor_Factory create(
      Provider<CredentialsStorage> credentialsStorageProvider) {
    return new BiometricPasswordEncryptor_Factory(credentialsStorageProvider);
  }

  /**
   * Dagger can also call this through create or directly, with a storage already in hand.
   */
  public static BiometricPasswordEncryptor newInstance(CredentialsStorage credentialsStorage) {
    return new BiometricPasswordEncryptor(credentialsStorage);
  }
}
