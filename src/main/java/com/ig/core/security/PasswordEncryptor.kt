package com.ig.core.security

import com.ig.android.core.commons.api.ServiceFactory
import com.ig.core.security.api.encryption.EncryptionApi
import com.ig.core.security.utils.LoggerHolder

/**
 * Encrypts passwords with a key fetched through [EncryptionApi].
 *
 * Create a [PasswordEncryptor] by initializing it with a [ServiceFactory].
 */
public class PasswordEncryptor(serviceFactory: ServiceFactory) {

    private val encryptionApi = serviceFactory.createService(EncryptionApi::class.java)
    private val algorithm = PasswordEncryptionAlgorithm()

    /**
     * Encrypt a password using PasswordEncryptionAlgorithm.
     *
     * @param password The password to be encrypted.
     * @return An EncryptionResult indicating the success or failure of the encryption process.
     *
     * EncryptionResult.Success(encryptedPassword) if the encryption is successful.
     * EncryptionResult.Failure if an error occurs during encryption or the encryption keys are not available.
     */
    public fun encryptPassword(password: String): EncryptionResult {
        return try {
            // Runs synchronously on the calling thread, so it must not be called from the main
            // thread. A null body, including a non-2xx response, yields Failure without logging.
            val response = encryptionApi.fetchEncryptionKey().execute().body()
            if (response != null) {
                val encryptedPassword = algorithm.encrypt(
                    timeStamp = response.timeStamp,
                    encryptionKey = response.encryptionKey,
                    password = password
                )
                EncryptionResult.Success(encryptedResult = encryptedPassword)
            } else {
                EncryptionResult.Failure
            }
        } catch (e: Exception) {
            // If setLogger was never called, the logger access throws here and escapes this
            // method.
            LoggerHolder.logError("Encryption failed: ${e.message}", e)
            EncryptionResult.Failure
        }
    }
}
