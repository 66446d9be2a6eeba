/*
 * Supplies bindings tied to one activity: the FragmentActivity given at construction, plus a
 * biometric authenticator and an availability provider that the injected factory builds from it.
 */
package com.zenmeria.android.accounts.di

import androidx.fragment.app.FragmentActivity
import com.ig.android.core.biometric.facade.BiometricAuthenticator
import com.ig.android.core.biometric.facade.BiometricAvailableProvider
import com.zenmeria.android.accounts.settings.AccountsBiometricAuthenticatorFactory
import com.zenmeria.android.accounts.settings.AccountsBiometricCipherProvider
import dagger.Module
import dagger.Provides

@Module
class AccountsActivityModule(private val activity: FragmentActivity) {
    @Provides
    fun getActivity(): FragmentActivity = activity

    @Provides
    fun provideSetUpBiometricAuthenticatorProvider(
        factory: AccountsBiometricAuthenticatorFactory,
        cipherProvider: AccountsBiometricCipherProvider
    ): BiometricAuthenticator {
        // The method has no scope, so each injection creates a new cipher and passes it with the
        // activity to the factory.
        return factory.createAuthenticator(activity, cipherProvider.createCipher())
    }

    @Provides
    fun provideBiometricAvailableProvider(
        factory: AccountsBiometricAuthenticatorFactory
    ): BiometricAvailableProvider {
        return factory.createAvailableProvider(activity)
    }
}
