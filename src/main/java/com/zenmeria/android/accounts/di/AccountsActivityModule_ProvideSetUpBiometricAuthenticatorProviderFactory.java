/*
 * Produces the BiometricAuthenticator used for biometric set-up. get() obtains an
 * AccountsBiometricAuthenticatorFactory and an AccountsBiometricCipherProvider from their
 * providers and hands both to AccountsActivityModule, whose result must be non-null. The
 * constructor and create() only store the module and the two providers, so no dependency is
 * resolved until get() is called.
 */
package com.zenmeria.android.accounts.di;

import com.ig.android.core.biometric.facade.BiometricAuthenticator;
import com.zenmeria.android.accounts.settings.AccountsBiometricAuthenticatorFactory;
import com.zenmeria.android.accounts.settings.AccountsBiometricCipherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountsActivityModule_ProvideSetUpBiometricAuthenticatorProviderFactory implements Factory<BiometricAuthenticator> {
  private final AccountsActivityModule module;

  private final Provider<AccountsBiometricAuthenticatorFactory> factoryProvider;

  private final Provider<AccountsBiometricCipherProvider> cipherProvider;

  public AccountsActivityModule_ProvideSetUpBiometricAuthenticatorProviderFactory(
      AccountsActivityModule module,
      Provider<AccountsBiometricAuthenticatorFactory> factoryProvider,
      Provider<AccountsBiometricCipherProvider> cipherProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.cipherProvider = cipherProvider;
  }

  @Override
  public BiometricAuthenticator get() {
    // Java evaluates arguments left to right, so the factory provider is read before the cipher
    // provider. Each get() repeats both lookups, because this class keeps no built authenticator.
    return provideSetUpBiometricAuthenticatorProvider(module, factoryProvider.get(), cipherProvider.get());
  }

  /**
   * Static construction entry equivalent to the public constructor; it stores the arguments
   * without checking them.
   */
  public static AccountsActivityModule_ProvideSetUpBiometricAuthenticatorProviderFactory create(
      AccountsActivityModule module,
      Provider<AccountsBiometricAuthenticatorFactory> factoryProvider,
      Provider<AccountsBiometricCipherProvider> cipherProvider) {
    return new AccountsActivityModule_ProvideSetUpBiometricAuthenticatorProviderFactory(module, factoryProvider, cipherProvider);
  }

  public static BiometricAuthenticator provideSetUpBiometricAuthenticatorProvider(
      AccountsActivityModule instance, AccountsBiometricAuthenticatorFactory factory,
      AccountsBiometricCipherProvider cipherProvider) {
    // If the module returns a null authenticator, this raises a NullPointerException with this
    // message instead of returning it.
    return Preconditions.checkNotNull(instance.provideSetUpBiometricAuthenticatorProvider(factory, cipherProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
