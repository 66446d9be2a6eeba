/*
 * Builds a BiometricAuthenticatorFactory for Dagger from a string resolver and credentials
 * storage; get() pulls one value from each held provider and passes both to newInstance, which
 * calls the constructor.
 */
package com.ig.android.core.app.biometric;

import com.ig.android.core.session.persistence.CredentialsStorage;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiometricAuthenticatorFactory_Factory implements Factory<BiometricAuthenticatorFactory> {
  /**
   * Supplies the StringResolver passed as the constructor's first argument.
   */
  private final Provider<StringResolver> resolverProvider;

  /**
   * Supplies the CredentialsStorage passed as the constructor's second argument.
   */
  private final Provider<CredentialsStorage> storageProvider;

  public BiometricAuthenticatorFactory_Factory(Provider<StringResolver> resolverProvider,
      Provider<CredentialsStorage> storageProvider) {
    this.resolverProvider = resolverProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public BiometricAuthenticatorFactory get() {
    // The resolver is obtained before storage because Java evaluates arguments left to right, and
    // each call constructs a new authenticator factory.
    return newInstance(resolverProvider.get(), storageProvider.get());
  }

  public static BiometricAuthenticatorFactory_Factory create(
      Provider<StringResolver> resolverProvider, Provider<CredentialsStorage> storageProvider) {
    return new BiometricAuthenticatorFactory_Factory(resolverProvider, storageProvider);
  }

  public static BiometricAuthenticatorFactory newInstance(StringResolver resolver,
      CredentialsStorage storage) {
    return new BiometricAuthenticatorFactory(resolver, storage);
  }
}
