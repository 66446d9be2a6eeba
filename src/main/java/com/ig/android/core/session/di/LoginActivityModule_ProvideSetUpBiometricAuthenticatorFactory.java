/*
 * Obtains the set-up BiometricAuthenticator from LoginActivityModule, supplying a
 * SessionBiometricAuthenticatorFactory and a SessionBiometricCipherProvider fetched from their
 * providers on each get call. Its inputs and result type match the login authenticator factory;
 * only the module method it calls, provideSetUpBiometricAuthenticator, sets the two apart.
 */
package com.ig.android.core.session.di;

import com.ig.android.core.biometric.facade.BiometricAuthenticator;
import com.ig.android.core.session.SessionBiometricAuthenticatorFactory;
import com.ig.android.core.session.SessionBiometricCipherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginActivityModule_ProvideSetUpBiometricAuthenticatorFactory implements Factory<BiometricAuthenticator> {
  private final LoginActivityModule module;

  private final Provider<SessionBiometricAuthenticatorFactory> factoryProvider;

  private final Provider<SessionBiometricCipherProvider> cipherProvider;

  public LoginActivityModule_ProvideSetUpBiometricAuthenticatorFactory(LoginActivityModule module,
      Provider<SessionBiometricAuthenticatorFactory> factoryProvider,
      Provider<SessionBiometricCipherProvider> cipherProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.cipherProvider = cipherProvider;
  }

  @Override
  public BiometricAuthenticator get() {
    // Both providers are read on each call, so whether successive authenticators share a factory
    // or a cipher provider depends on how those providers are scoped.
    return provideSetUpBiometricAuthenticator(module, factoryProvider.get(), cipherProvider.get());
  }

  public static LoginActivityModule_ProvideSetUpBiometricAuthenticatorFactory create(
      LoginActivityModule module,
      Provider<SessionBiometricAuthenticatorFactory> factoryProvider,
      Provider<SessionBiometricCipherProvider> cipherProvider) {
    // Only stores the module and the providers; nothing is requested from them until get runs.
    return new LoginActivityModule_ProvideSetUpBiometricAuthenticatorFactory(module, factoryProvider, cipherProvider);
  }

  public static BiometricAuthenticator provideSetUpBiometricAuthenticator(
      LoginActivityModule instance, SessionBiometricAuthenticatorFactory factory,
      SessionBiometricCipherProvider cipherProvider) {
    // A null result from the module throws a NullPointerException with this message right here.
    return Preconditions.checkNotNull(instance.provideSetUpBiometricAuthenticator(factory, cipherProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
