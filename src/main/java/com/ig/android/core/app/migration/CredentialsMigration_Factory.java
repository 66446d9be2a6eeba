/*
 * Dagger factory that builds CredentialsMigration from an Android Context and a
 * CredentialsStorage, pulling both from providers held since construction and passing them to
 * newInstance.
 */
package com.ig.android.core.app.migration;

import android.content.Context;

import com.ig.android.core.session.persistence.CredentialsStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CredentialsMigration_Factory implements Factory<CredentialsMigration> {
  private final Provider<Context> contextProvider;

  private final Provider<CredentialsStorage> credentialsStorageProvider;

  public CredentialsMigration_Factory(Provider<Context> contextProvider,
      Provider<CredentialsStorage> credentialsStorageProvider) {
    this.contextProvider = contextProvider;
    this.credentialsStorageProvider = credentialsStorageProvider;
  }

  /**
   * Builds a new migration on each call; the Context provider is asked before the storage provider
   * because Java evaluates arguments left to right.
   */
  @Override
  public CredentialsMigration get() {
    return newInstance(contextProvider.get(), credentialsStorageProvider.get());
  }

  /**
   * Returns a new factory on every call; nothing here caches it.
   */
  public static CredentialsMigration_Factory create(Provider<Context> contextProvider,
      Provider<CredentialsStorage> credentialsStorageProvider) {
    return new CredentialsMigration_Factory(contextProvider, credentialsStorageProvider);
  }

  public static CredentialsMigration newInstance(Context context,
      CredentialsStorage credentialsStorage) {
    return new CredentialsMigration(context, credentialsStorage);
  }
}
