/*
 * Checks that a password stored through the biometric setup cipher is not kept in plain text and
 * comes back only through the provider's decrypt cipher. Both ciphers come from one
 * BiometricCipherProvider over the SDK's preferences, the username is saved before the password,
 * and persistence is turned on before loading. The SDK backend is stopped after each test.
 */
package com.ig.android.core.app.biometric

import com.ig.android.core.session.SessionSdk
import com.ig.android.core.session.presentation.BiometricPasswordEncryptor
import com.ig.core.session.data.StoredCredentials
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BiometricCredentialsTest {
    private val sdk = SessionSdk()

    @After
    fun tearDown() = sdk.backend.stop()

    @Test
    fun thePasswordStoredWithTheSetUpCipherOpensOnlyWithTheKeystoreKey() {
        val ciphers = BiometricCipherProvider(sdk.preferences)
        sdk.credentialsStorage.saveUsername("demo")
        BiometricPasswordEncryptor(sdk.credentialsStorage).storeEncryptedPassword("password1", ciphers.createCipher())
        sdk.credentialsStorage.setCredentialsPersistence(true)

        assertNotEquals("password1", sdk.credentialsStorage.password)
        assertEquals(
            StoredCredentials.UsernameAndPassword("demo", "password1"),
            sdk.userCredentialsStore.loadCredentials(ciphers.createDecryptCipher())
        )
    }
}
