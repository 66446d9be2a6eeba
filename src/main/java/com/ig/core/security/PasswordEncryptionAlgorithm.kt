/*
 * Encrypts a password for sending: it joins the password and a timestamp, Base64-encodes the
 * result, RSA-encrypts it with a Base64 public key, and returns the ciphertext as Base64.
 */
package com.ig.core.security

import android.util.Base64
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

internal class PasswordEncryptionAlgorithm {

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun encrypt(timeStamp: Long, encryptionKey: String, password: String): String {
        // A pipe separates the password from the timestamp, so password abc with timestamp 1700
        // becomes abc|1700; a pipe inside the password is not escaped.
        val message = "$password|$timeStamp"
        val messageBytes = Base64.encode(message.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        // The encryptionKey is Base64 encoded.
        val encoded = Base64.decode(encryptionKey.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        val publicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(encoded))

        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)

        // PKCS#1 padding limits input to the key size in bytes minus 11. With a 2048-bit key the
        // Base64 message may be at most 245 bytes, which is about 183 UTF-8 bytes of input;
        // anything longer throws IllegalBlockSizeException.
        val ciphered = cipher.doFinal(messageBytes)
        return Base64.encodeToString(ciphered, Base64.NO_WRAP)
    }
}
