/*
 * Loads stored credentials for the core session layer. A username and password pair is tried
 * first, and a CST pair is used only when that gives null. When a biometric cipher is passed, the
 * password returned is the cipher's output over the stored password. A CST pair older than
 * maxCstAgeMillis or than the device uptime is cleared from storage and reported as absent.
 */
package com.ig.android.core.session.persistence

import com.ig.android.core.base.time.TimeProvider
import com.ig.android.core.session.presentation.BiometricPasswordEncryptor
import com.ig.core.session.data.StoredCredentials
import javax.crypto.Cipher
import javax.inject.Inject
import javax.inject.Provider
import kotlin.math.absoluteValue

class UserCredentialsStore @Inject constructor(
    private val credentialsStorage: CredentialsStorage,
    private val cstRefreshStorage: CstRefreshStorage,
    private val timeProvider: TimeProvider,
    private val biometricPasswordEncryptorProvider: Provider<BiometricPasswordEncryptor>,
) : com.ig.core.session.UserCredentialsStore {

    override fun loadCredentials(unlockBiometricsCipher: Cipher?): StoredCredentials? {
        return loadUsernameAndPassword(unlockBiometricsCipher) ?: loadCst()
    }

    private fun loadUsernameAndPassword(unlockBiometricsCipher: Cipher?): StoredCredentials.UsernameAndPassword? {
        val username = credentialsStorage.username
        // The Provider creates the BiometricPasswordEncryptor only on this branch.
        val password = if (unlockBiometricsCipher == null) {
            credentialsStorage.password
        } else {
            biometricPasswordEncryptorProvider.get().encryptStoredPassword(unlockBiometricsCipher)
        }

        // If either value is empty, null is returned so that loadCredentials falls back to the CST
        // pair.
        if (username.isEmpty() || password.isEmpty()) return null

        return StoredCredentials.UsernameAndPassword(username, password)
    }

    private fun loadCst(): StoredCredentials.Cst? {
        val liveCst = cstRefreshStorage.getLiveCst() ?: return null
        val cst = cstRefreshStorage.getCst() ?: return null

        // A stored CST older than the maximum age or than the device uptime is discarded
        val cstAge = (timeProvider.currentTimeMillis() - cstRefreshStorage.cstTimestamp).absoluteValue
        // Example: the CST was saved at 1,000,000 and it is now 1,500,000, so the age is 500,000.
        // If elapsedRealtime is 300,000, the device has restarted since then, and the pair is
        // cleared.
        if (cstAge > timeProvider.elapsedRealtime() || cstAge > maxCstAgeMillis) {
            cstRefreshStorage.clear()
            return null
        }

        return StoredCredentials.Cst(liveCst, cst)
    }

    fun hasStoredCredentials(): Boolean {
        // loadCst may clear an expired CST as a side effect of this check.
        return credentialsStorage.isAutoLoginAllowed() || loadCst() != null
    }
}
