package com.ig.android.core.session

import javax.crypto.Cipher

/** Provides ciphers for a biometric login authenticator to use. */
interface SessionBiometricCipherProvider {

    /**
     * Creates a new [Cipher] to use for enrolling biometric login purposes.
     */
    fun createCipher(): Cipher

    /**
     * Creates a new [Cipher] to use for enrolled biometric login purposes.
     */
    fun createDecryptCipher(): Cipher
}
