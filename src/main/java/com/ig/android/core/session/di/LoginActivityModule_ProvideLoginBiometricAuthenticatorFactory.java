/*
 * Obtains the login BiometricAuthenticator from LoginActivityModule, giving it a
 * SessionBiometricAuthenticatorFactory and a SessionBiometricCipherProvider from their providers.
 * get fetches both on each call, and create only stores the module and the two providers. Its
 * inputs and result type match the set-up authenticator factory, so the module method called here,
 * provideLoginBiometricAuthenticator, is the only thing that makes this the login authenticator.
 */
package com.ig.android.core.session.di;

import com.ig.android.core.biometric.facade.BiometricAuthenticator;
import com.ig.android.core.session.SessionBiometricAuthenticatorFactory;
import com.ig.android.core.session.SessionBiometricCipherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginActivityModule_ProvideLoginBiometricAuthenticatorFactory implements Factory<BiometricAuthenticator> {
  private final LoginActivityModule module;

  private final Provider<SessionBiometricAuthenticatorFactory> factoryProvider;

  private final Provider<SessionBiometricCipherProvider> cipherProvider;

  public LoginActivityModule_ProvideLoginBiometricAuthenticatorFactory(LoginActivityModule module,
      Provider<SessionBiometricAuthenticatorFactory> factoryProvider,
      Provider<SessionBiometricCipherProvider> cipherProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.cipherProvider = cipherProvider;
  }

  @Override
  public BiometricAuthenticator get() {
    // Both providers are read on every call, so whether successive authenticators share a factory
    // or a cipher provider depends on how those providers are scoped.
    return provideLoginBiometricAuthenticator(module, factoryProvider.get(), cipherProvider.get());
  }

  public static LoginActivityModule_ProvideLoginBiometricAuthenticatorFactory create(
      LoginActivityModule module,
      Provider<SessionBiometricAuthenticatorFactory> factoryProvider,
      Provider<SessionBiometricCipherProvider> cipherProvider) {
    return new LoginActivityModule_ProvideLoginBiometricAuthenticatorFactory(module, factoryProvider, cipherProvider);
  }

  public static BiometricAuthenticator provideLoginBiometricAuthenticator(
      LoginActivityModule instance, SessionBiometricAuthenticatorFactory factory,
      SessionBiometricCipherProvider cipherProvider) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideLoginBiometricAuthenticator(factory, cipherProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
