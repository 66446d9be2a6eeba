/*
 * Obtains a BiometricAvailableProvider from LoginActivityModule, passing it a
 * SessionBiometricAuthenticatorFactory taken from its provider. get fetches that factory on each
 * call, and the module method decides how it becomes the result.
 */
package com.ig.android.core.session.di;

import com.ig.android.core.biometric.facade.BiometricAvailableProvider;
import com.ig.android.core.session.SessionBiometricAuthenticatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginActivityModule_ProvideBiometricAvailableProviderFactory implements Factory<BiometricAvailableProvider> {
  private final LoginActivityModule module;

  private final Provider<SessionBiometricAuthenticatorFactory> factoryProvider;

  public LoginActivityModule_ProvideBiometricAvailableProviderFactory(
      LoginActivityModule module,
      Provider<SessionBiometricAuthenticatorFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public BiometricAvailableProvider get() {
    return provideBiometricAvailableProvider(module, factoryProvider.get());
  }

  public static BiometricAvailableProvider provideBiometricAvailableProvider(
      LoginActivityModule instance, SessionBiometricAuthenticatorFactory factory) {
    // A null from the module fails here at once with a NullPointerException carrying this message,
    // rather than later where the provider is used.
    return Preconditions.checkNotNull(instance.provideBiometricAvailableProvider(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
