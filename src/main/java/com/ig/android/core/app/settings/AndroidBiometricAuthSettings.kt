package com.ig.android.core.app.settings

import com.ig.android.core.session.persistence.CredentialsStorage
import com.ig.android.core.session.presentation.BiometricPasswordEncryptor
import com.zenmeria.android.accounts.settings.BiometricAuthSettings
import javax.crypto.Cipher
import javax.inject.Inject

/**
 * Biometric login is on while the credentials are kept persisted; the stored password is then
 * encrypted with the cipher of the last successful biometric authentication.
 */
class AndroidBiometricAuthSettings @Inject constructor(
    private val credentialsStorage: CredentialsStorage,
    private val encryptor: BiometricPasswordEncryptor
) : BiometricAuthSettings {

    override fun isAvailable(): Boolean =
        credentialsStorage.isCredentialsPersisted() && credentialsStorage.hasCredentials()

    /**
     * Turning biometric login on needs the password of the last login to be stored.
     */
    override fun isEnabled(): Boolean = credentialsStorage.hasCredentials()

    /**
     * Switching off also wipes the stored username and password.
     */
    override fun setEnabled(enabled: Boolean) = credentialsStorage.setCredentialsPersistence(enabled)

    override fun saveCipher(cipher: Cipher) {
        encryptor.storeEncryptedPassword(credentialsStorage.password, cipher)
    }
}
