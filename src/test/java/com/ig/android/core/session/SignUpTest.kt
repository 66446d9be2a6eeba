/*
 * Checks sign-up against the stub backend that SessionSdk starts. Registering with a username or
 * an email the backend already holds fails with the matching duplicate error. The username lookup
 * service, built through the facade's service builder, reports a held name as not free. Each test
 * builds its own SessionSdk, and the @After hook stops its backend.
 */
package com.ig.android.core.session

import com.fasterxml.jackson.databind.ObjectMapper
import com.ig.android.core.session.gateway.UsernameLookupApi
import com.ig.android.core.session.interactor.UsernameLookupInteractor
import com.ig.core.session.data.Auth
import com.ig.core.session.data.ErrorType
import com.ig.core.session.data.RegisterCredentials
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    private val sdk = SessionSdk()

    @After
    fun tearDown() = sdk.backend.stop()

    /**
     * Registers with fixed details, varying only the username and email. It blocks until the
     * facade's single result arrives, so the assertions compare a finished result.
     */
    private fun register(username: String, email: String) = sdk.facade.register(
        RegisterCredentials(email, "Secret123", username, "Ada", "Lovelace", "GB", "GB", "en_GB", null, false)
    ).blockingGet()

    @Test
    fun refusesATakenUsernameOrEmail() {
        // Each call pairs one value the backend already holds with one fresh value, so the failure
        // names the clashing field: the username here, the email on the next line.
        assertEquals(Auth.Result.Failure(ErrorType.SignUp.DuplicateUsername), register("demo", "ada@example.com"))
        assertEquals(Auth.Result.Failure(ErrorType.SignUp.DuplicateEmail), register("newtrader", "demo@example.com"))
    }

    @Test
    fun checksWhetherTheUsernameIsFree() {
        val api = sdk.facade.createServiceBuilder(ObjectMapper()).create(UsernameLookupApi::class.java)
        val lookup = UsernameLookupInteractor(api)

        // lookupUsername yields true when the name is free: false for the held "demo", true for
        // the unused "newtrader".
        assertFalse(lookup.lookupUsername("demo").blockingGet())
        assertTrue(lookup.lookupUsername("newtrader").blockingGet())
    }
}
