package com.ig.android.core.biometric.facade

import javax.crypto.Cipher

/**
 * Biometric Events
 *
 * Possible events during Biometric authentication process
 */
sealed class BiometricEvent {
    /**
     * Error
     *
     * Error event with system message with [errorCode] and [errorString]
     * @property errorCode Operation specific error code
     * @property errorString Operation specific error description
     */
    data class Error(val errorCode: Int, val errorString: String) : BiometricEvent()

    /**
     * Success event
     *
     * Authentication completed successfully
     * @property cipher Authenticated [Cipher]
     */
    data class Success(val cipher: Cipher) : BiometricEvent()

    /**
     * Not recognized
     *
     * Fingerprint is not recognized
     */
    object NotRecognized : BiometricEvent()
}
