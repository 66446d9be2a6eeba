/*
 * Creates biometric authenticators for a fragment activity and a given cipher, offered as two
 * variants with the same signature, plus an availability provider that needs only the activity.
 */
package com.ig.android.core.session

import androidx.fragment.app.FragmentActivity
import com.ig.android.core.biometric.facade.BiometricAuthenticator
import com.ig.android.core.biometric.facade.BiometricAvailableProvider
import javax.crypto.Cipher

interface SessionBiometricAuthenticatorFactory {

    fun createAuthenticator(fragmentActivity: FragmentActivity, cipher: Cipher): BiometricAuthenticator

    fun createCipherAuthenticator(fragmentActivity: FragmentActivity, cipher: Cipher): BiometricAuthenticator

    fun createAvailableProvider(fragmentActivity: FragmentActivity): BiometricAvailableProvider
}
