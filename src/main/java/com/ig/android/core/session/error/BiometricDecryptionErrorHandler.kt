/*
 * Handles a failure to decrypt stored credentials. If the keystore key was permanently
 * invalidated, it turns credential persistence off, keeps the stored username, sets credentials
 * mode 1 and shows the biometric prompt again. Any other throwable is rethrown unchanged.
 */
package com.ig.android.core.session.error

import android.security.keystore.KeyPermanentlyInvalidatedException
import com.ig.android.core.session.persistence.CredentialsStorage
import com.ig.android.core.session.refresh.SessionBiometricPromptWhenLogin
import javax.inject.Inject

class BiometricDecryptionErrorHandler @Inject constructor(
    private val biometricPromptWhenLogin: SessionBiometricPromptWhenLogin,
    private val credentialsStorage: CredentialsStorage
) {
    fun handleDecryptionError(throwable: Throwable) {
        when (throwable) {
            is KeyPermanentlyInvalidatedException -> {
                // The username is read once before the writes below, so the same value is saved
                // back after persistence is switched off.
                credentialsStorage.username.run {
                    credentialsStorage.apply {
                        setCredentialsPersistence(false)
                        saveUsername(this@run)
                        saveCredentialsMode(1)
                    }
                }
                biometricPromptWhenLogin.showBiometricPrompt()
            }

            else -> throw throwable
        }
    }
}
