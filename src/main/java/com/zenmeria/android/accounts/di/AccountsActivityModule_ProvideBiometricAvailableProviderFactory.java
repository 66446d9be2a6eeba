/*
 * Builds the BiometricAvailableProvider binding for Dagger. On each get() it pulls an
 * AccountsBiometricAuthenticatorFactory from its provider and passes it to the module's provide
 * method. The static helper keeps the non-null check in one place for get() and any direct caller.
 */
package com.zenmeria.android.accounts.di;

import com.ig.android.core.biometric.facade.BiometricAvailableProvider;
import com.zenmeria.android.accounts.settings.AccountsBiometricAuthenticatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountsActivityModule_ProvideBiometricAvailableProviderFactory implements Factory<BiometricAvailableProvider> {
  private final AccountsActivityModule module;

  /**
   * The constructor only stores this provider, so the authenticator factory is obtained when get()
   * runs and not when this factory is built.
   */
  private final Provider<AccountsBiometricAuthenticatorFactory> factoryProvider;

  public AccountsActivityModule_ProvideBiometricAvailableProviderFactory(
      AccountsActivityModule module,
      Provider<AccountsBiometricAuthenticatorFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public BiometricAvailableProvider get() {
    return provideBiometricAvailableProvider(module, factoryProvider.get());
  }

  public static BiometricAvailableProvider provideBiometricAvailableProvider(
      AccountsActivityModule instance, AccountsBiometricAuthenticatorFactory factory) {
    // A null return from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideBiometricAvailableProvider(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
