/*
 * Runs a password through a Cipher supplied by the caller; the cipher's own initialisation decides
 * what doFinal does. One method transforms the stored, CryptoStore-decrypted password and returns
 * the result as a UTF-8 string. The other transforms UTF-8 password bytes and saves the result
 * through savePassword, which adds CryptoStore encryption on top.
 */
package com.ig.android.core.session.presentation

import com.ig.android.core.base.toByteArrayWithoutIllegalCharacters
import com.ig.android.core.base.toStringWithoutIllegalCharacters
import com.ig.android.core.base.toUTF8ByteArray
import com.ig.android.core.base.toUTF8String
import com.ig.android.core.session.persistence.CredentialsStorage
import javax.crypto.Cipher
import javax.inject.Inject

class BiometricPasswordEncryptor @Inject constructor(
    private val credentialsStorage: CredentialsStorage,
) {

    fun encryptStoredPassword(unlockBiometricsCipher: Cipher): String =
        unlockBiometricsCipher.doFinal(
            credentialsStorage.password.toByteArrayWithoutIllegalCharacters()
        ).toUTF8String()

    /**
     * This uses the reverse byte and string conversions of encryptStoredPassword, so a value saved
     * here can be read back through that method.
     */
    fun storeEncryptedPassword(password: String, unlockBiometricsCipher: Cipher) = credentialsStorage
        .savePassword(
            unlockBiometricsCipher.doFinal(password.toUTF8ByteArray()).toStringWithoutIllegalCharacters()
        )
}
