/*
 * Builds a biometric authenticator from an activity and a cipher, and an availability provider
 * from an activity; AccountsActivityModule calls both.
 */
package com.zenmeria.android.accounts.settings

import androidx.fragment.app.FragmentActivity
import com.ig.android.core.biometric.facade.BiometricAuthenticator
import com.ig.android.core.biometric.facade.BiometricAvailableProvider
import javax.crypto.Cipher

interface AccountsBiometricAuthenticatorFactory {
    fun createAuthenticator(activity: FragmentActivity, cipher: Cipher): BiometricAuthenticator
    fun createAvailableProvider(activity: FragmentActivity): BiometricAvailableProvider
}
