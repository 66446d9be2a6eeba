/*
 * Outcome of password encryption: the encrypted string on success, or a failure carrying no data.
 */
package com.ig.core.security

sealed class EncryptionResult {

    data class Success(val encryptedResult: String) : EncryptionResult()

    object Failure : EncryptionResult()
}
