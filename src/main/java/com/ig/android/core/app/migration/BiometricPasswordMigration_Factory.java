/*
 * Dagger factory that builds BiometricPasswordMigration from a CredentialsStorage and a
 * BiometricPromptDialogSeenSetting. The two providers are stored at construction and queried on
 * every get(). Their results go to the static newInstance, which calls the migration's constructor
 * directly.
 */
package com.ig.android.core.app.migration;

import com.ig.android.core.session.persistence.CredentialsStorage;
import com.ig.android.core.session.presentation.BiometricPromptDialogSeenSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiometricPasswordMigration_Factory implements Factory<BiometricPasswordMigration> {
  private final Provider<CredentialsStorage> credentialsStorageProvider;

  private final Provider<BiometricPromptDialogSeenSetting> biometricPromptDialogSeenSettingProvider;

  public BiometricPasswordMigration_Factory(
      Provider<CredentialsStorage> credentialsStorageProvider,
      Provider<BiometricPromptDialogSeenSetting> biometricPromptDialogSeenSettingProvider) {
    this.credentialsStorageProvider = credentialsStorageProvider;
    this.biometricPromptDialogSeenSettingProvider = biometricPromptDialogSeenSettingProvider;
  }

  /**
   * Each call asks both providers in argument order, credentials storage first, and constructs a
   * new migration; if the first provider throws, the second is never queried.
   */
  @Override
  public BiometricPasswordMigration get() {
    return newInstance(credentialsStorageProvider.get(), biometricPromptDialogSeenSettingProvider.get());
  }

  public static BiometricPasswordMigration_Factory create(
      Provider<CredentialsStorage> credentialsStorageProvider,
      Provider<BiometricPromptDialogSeenSetting> biometricPromptDialogSeenSettingProvider) {
    return new BiometricPasswordMigration_Factory(credentialsStorageProvider, biometricPromptDialogSeenSettingProvider);
  }

  /**
   * Takes ready values instead of providers, so a caller can build the migration without going
   * through Dagger.
   */
  public static BiometricPasswordMigration newInstance(CredentialsStorage credentialsStorage,
      BiometricPromptDialogSeenSetting biometricPromptDialogSeenSetting) {
    return new BiometricPasswordMigration(credentialsStorage, biometricPromptDialogSeenSetting);
  }
}
