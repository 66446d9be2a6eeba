/*
 * Tests the SDK's login against its own Backend. One test encrypts a password with
 * PasswordEncryptor and posts it straight to the session endpoint twice. The other changes the
 * seeded client's status and the minimum client version between logins and checks which login
 * error each refusal becomes.
 */
package com.ig.android.core.session

import com.ig.android.core.commons.api.ServiceFactory
import com.ig.core.security.EncryptionResult
import com.ig.core.security.PasswordEncryptor
import com.ig.core.session.data.Auth
import com.ig.core.session.data.ErrorType
import com.ig.core.session.data.LoginCredentials
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val sdk = SessionSdk()

    @After
    fun tearDown() = sdk.backend.stop()

    private fun login(username: String, password: String) =
        sdk.facade.login(LoginCredentials(username, password)).blockingGet()

    @Test
    fun encryptsThePasswordSoThatTheBackendKeyOpensItOnce() {
        // A bare Retrofit on the backend URL is enough here, because PasswordEncryptor gets its
        // services only from the ServiceFactory it is given.
        val retrofit = Retrofit.Builder().baseUrl(sdk.backend.url).addConverterFactory(JacksonConverterFactory.create()).build()
        val encryptor = PasswordEncryptor(object : ServiceFactory {
            override fun <T> createService(service: Class<T>): T = retrofit.create(service)
        })
        // The cast fails the test if encryption does not succeed.
        val encrypted = (encryptor.encryptPassword("password1") as EncryptionResult.Success).encryptedResult
        fun post() = OkHttpClient().newCall(
            Request.Builder().url(sdk.backend.url + "/clientsecurity/v2/session")
                .post("""{"username":"demo","password":"$encrypted","enc":true}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().code

        // The same encrypted password posted twice: the first post logs in (200) and the second is
        // refused (401), so a given ciphertext opens a session only once.
        assertEquals(200, post())
        assertEquals(401, post())
    }

    @Test
    fun mapsEachRefusalToItsLoginError() {
        val clients = sdk.backend.state.clients
        assertEquals(Auth.Result.Failure(ErrorType.Login.InvalidCredentials), login("demo", "wrong"))

        // Each status is set on the first seeded client before a login with the right password, so
        // only that status can cause the refusal.
        clients[0].status = "SUSPENDED"
        assertEquals(Auth.Result.Failure(ErrorType.Login.Suspended.Client), login("demo", "password1"))

        clients[0].status = "NOT_ACTIVATED"
        assertEquals(Auth.Result.Failure(ErrorType.Login.AccountPendingActivation), login("demo", "password1"))

        // Back to ACTIVE, so the only cause left is a minimum version above the 1.0.0 that
        // SessionSdk reports.
        clients[0].status = "ACTIVE"
        sdk.backend.state.minimumClientVersion = "2.0.0"
        assertEquals(Auth.Result.Failure(ErrorType.Login.RejectedInvalidClientVersion), login("demo", "password1"))
        // None of the refused logins may leave a session on the backend.
        assertTrue(sdk.backend.state.sessions.isEmpty())
    }
}
