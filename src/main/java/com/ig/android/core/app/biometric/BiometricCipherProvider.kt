/*
 * Creates AES/CBC ciphers tied to one user-authenticated Android Keystore key. createCipher makes
 * a fresh key and an encrypting cipher and saves the cipher's IV in SharedPreferences.
 * createDecryptCipher later reads that IV back to build the matching decrypting cipher.
 * createCipher must run first, and running it again replaces both the key and the IV, so data
 * encrypted under the earlier pair can no longer be decrypted.
 */
package com.ig.android.core.app.biometric

import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.security.keystore.KeyProperties.PURPOSE_DECRYPT
import android.security.keystore.KeyProperties.PURPOSE_ENCRYPT
import androidx.core.content.edit
import com.ig.android.core.base.toByteArrayWithoutIllegalCharacters
import com.ig.android.core.base.toStringWithoutIllegalCharacters
import com.ig.android.core.session.SessionBiometricCipherProvider
import com.zenmeria.android.accounts.settings.AccountsBiometricCipherProvider
import java.security.Key
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.inject.Inject

class BiometricCipherProvider @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : AccountsBiometricCipherProvider, SessionBiometricCipherProvider {

    override fun createCipher(): Cipher {
        val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(Cipher.ENCRYPT_MODE, createKey())
        // The IV is generated by init. It is stored as text and must turn back into the same bytes
        // in createDecryptCipher for decryption to match.
        val iv = cipher.iv.toStringWithoutIllegalCharacters()
        sharedPreferences.edit {
            putString(BIOMETRIC_ENCRYPTION_INITIALIZATION_VECTOR, iv)
        }
        return cipher
    }

    override fun createDecryptCipher(): Cipher {
        // Throws a NullPointerException when no IV has been saved, that is, when createCipher
        // never ran.
        val ivString = sharedPreferences.getString(BIOMETRIC_ENCRYPTION_INITIALIZATION_VECTOR, null)!!
        val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(Cipher.DECRYPT_MODE, loadKey(), IvParameterSpec(ivString.toByteArrayWithoutIllegalCharacters()))
        return cipher
    }

    private fun createKey(): SecretKey {
        val keyGenerator: KeyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
        val purposes = PURPOSE_ENCRYPT or PURPOSE_DECRYPT

        val spec = KeyGenParameterSpec.Builder(BIOMETRIC_KEY, purposes)
            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            .setUserAuthenticationRequired(true)
            .build()
        keyGenerator.init(spec)

        return keyGenerator.generateKey()
    }

    private fun loadKey(): Key {
        val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore")
        // An AndroidKeyStore instance must be loaded, with null parameters, before keys can be
        // read.
        keyStore.load(null)
        return keyStore.getKey(BIOMETRIC_KEY, null)
    }

    companion object {

        // Keystore alias of the biometric key
        private const val BIOMETRIC_KEY = "biometric_key"

        // Preference key under which the initialization vector is stored
        private const val BIOMETRIC_ENCRYPTION_INITIALIZATION_VECTOR = "biometric_encryption_initialization_vector"
    }
}
