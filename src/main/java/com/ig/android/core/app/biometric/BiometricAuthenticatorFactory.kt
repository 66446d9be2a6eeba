/*
 * Builds biometric prompts and availability checks for the session and accounts code, which reach
 * them through the two factory interfaces this class implements. Each create call resolves its
 * strings when it runs and passes the activity, the prompt info and the caller's Cipher to a
 * BiometricAuthenticatorImpl.
 */
package com.ig.android.core.app.biometric

import androidx.fragment.app.FragmentActivity
import com.ig.android.core.app.R
import androidx.biometric.BiometricPrompt
import com.ig.android.core.biometric.facade.BiometricAuthenticator
import com.ig.android.core.biometric.facade.BiometricAuthenticatorImpl
import com.ig.android.core.biometric.facade.BiometricAvailableProvider
import com.ig.android.core.biometric.facade.BiometricAvailableProviderImpl
import com.ig.android.core.session.SessionBiometricAuthenticatorFactory
import com.ig.android.core.session.persistence.CredentialsStorage
import com.ig.core.android.commons.resources.StringResolver
import com.zenmeria.android.accounts.settings.AccountsBiometricAuthenticatorFactory
import javax.crypto.Cipher
import javax.inject.Inject

class BiometricAuthenticatorFactory @Inject constructor(
    private val stringResolver: StringResolver,
    private val credentialsStorage: CredentialsStorage
) : SessionBiometricAuthenticatorFactory,
    AccountsBiometricAuthenticatorFactory {

    override fun createAuthenticator(activity: FragmentActivity, cipher: Cipher): BiometricAuthenticator {
        // Plain prompt: a title and a cancel button, with no description.
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle(stringResolver.getString(R.string.biometric_auth))
            .setNegativeButtonText(stringResolver.getString(R.string.cancel))
            .build()

        return BiometricAuthenticatorImpl(activity, info, cipher)
    }

    override fun createAvailableProvider(activity: FragmentActivity): BiometricAvailableProvider =
        BiometricAvailableProviderImpl(activity)

    override fun createCipherAuthenticator(activity: FragmentActivity, cipher: Cipher): BiometricAuthenticator =
        BiometricAuthenticatorImpl(
            activity,
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(stringResolver.getString(R.string.biometric_auth))
                .setDescription(stringResolver.getString(R.string.login_with_username) + stringResolver.getString(
                    R.string.semicolon
                ) + " " + credentialsStorage.username)
                .setNegativeButtonText(stringResolver.getString(R.string.biometric_auth_use_password))
                .build(),
            cipher
        )
}
