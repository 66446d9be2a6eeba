/*
 * Builds AndroidBiometricAuthSettings from a CredentialsStorage and a BiometricPasswordEncryptor.
 * Each time get runs it fetches both from their providers and passes them to the constructor
 * through newInstance.
 */
package com.ig.android.core.app.settings;

import com.ig.android.core.session.persistence.CredentialsStorage;
import com.ig.android.core.session.presentation.BiometricPasswordEncryptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidBiometricAuthSettings_Factory implements Factory<AndroidBiometricAuthSettings> {
  private final Provider<CredentialsStorage> credentialsStorageProvider;

  private final Provider<BiometricPasswordEncryptor> encryptorProvider;

  /**
   * The constructor only stores the two providers, and neither is asked for an object until get
   * runs, so building this factory never touches the credentials storage or the encryptor.
   */
  public AndroidBiometricAuthSettings_Factory(
      Provider<CredentialsStorage> credentialsStorageProvider,
      Provider<BiometricPasswordEncryptor> encryptorProvider) {
    this.credentialsStorageProvider = credentialsStorageProvider;
    this.encryptorProvider = encryptorProvider;
  }

  @Override
  public AndroidBiometricAuthSettings get() {
    return newInstance(credentialsStorageProvider.get(), encryptorProvider.get());
  }

  public static AndroidBiometricAuthSettings newInstance(CredentialsStorage credentialsStorage,
      BiometricPasswordEncryptor encryptor) {
    return new AndroidBiometricAuthSettings(credentialsStorage, encryptor);
  }
}
