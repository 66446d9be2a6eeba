/*
 * Tests how the SDK renews a session and when it trusts a stored CST. Every test starts logged in
 * as demo through the before hook. The first breaks the saved credentials, drops all sessions,
 * subscribes to refreshSession, then makes a call through a service built with automatic refresh
 * and waits for a FAILURE outcome. The second saves the current session's CST and moves
 * Robolectric's clock and the stored timestamp to see when the credential store still returns it.
 */
package com.ig.android.core.session

import android.os.Looper
import com.fasterxml.jackson.databind.ObjectMapper
import com.ig.core.session.data.Auth
import com.ig.core.session.data.LoginCredentials
import com.ig.core.session.data.LoginResponse
import com.ig.core.session.data.SessionRefreshResult
import com.ig.core.session.data.StoredCredentials
import io.reactivex.Single
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import retrofit2.http.GET

@RunWith(RobolectricTestRunner::class)
class SessionRefreshTest {
    private val sdk = SessionSdk()

    /** Any call that needs a session; the current session is as good as another. */
    interface SessionApi {
        @GET("/clientsecurity/v2/session")
        fun session(): Single<LoginResponse>
    }

    @Before
    fun logIn() {
        sdk.facade.login(LoginCredentials("demo", "password1")).blockingGet() as Auth.Result.Success
        // Runs the login's main-thread follow-up before the test starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() = sdk.backend.stop()

    /**
     * Built with automaticSessionRefresh, so a refused call goes through the SDK's refresh path.
     */
    private fun sessionAwareCall() = sdk.facade.createServiceBuilder(ObjectMapper(), automaticSessionRefresh = true)
        .create(SessionApi::class.java).session().test()

    /**
     * Polls done up to 200 times with 25 ms sleeps, about five seconds, idling the main looper
     * each round so main-thread delivery happens.
     */
    private fun waitUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun failsTheRefreshWhenTheStoredCredentialsNoLongerLogIn() {
        sdk.credentialsStorage.setCredentialsPersistence(true)
        sdk.credentialsStorage.saveCredentials("demo", "password1")
        // Changing the password means the saved credentials can no longer log in.
        sdk.backend.state.clients[0].password = "changed1"
        sdk.backend.state.sessions.clear()

        // Subscribed before the call, so the outcome emitted once the call is refused is recorded.
        val refresh = sdk.facade.refreshSession().test()
        // The call's own result is not checked; it only triggers the refresh.
        sessionAwareCall()
        waitUntil { SessionRefreshResult.FAILURE in refresh.values() }
    }

    @Test
    fun usesAStoredCstOnlyWhileItIsYoung() {
        val session = sdk.backend.state.sessions.values.last()
        sdk.cstRefreshStorage.saveCst(session.cst, session.cst)
        ShadowSystemClock.advanceBy(Duration.ofHours(1))
        // One hour after saving, the store still returns the saved CST.
        assertEquals(StoredCredentials.Cst(session.cst, session.cst), sdk.userCredentialsStore.loadCredentials(null))

        ShadowSystemClock.advanceBy(Duration.ofHours(10))
        // After the 11 hours advanced in all, the timestamp is rewritten to 9 hours before now, so
        // the CST counts as 9 hours old and the store returns null.
        sdk.preferences.edit().putLong("stored_cst_timestamp", System.currentTimeMillis() - Duration.ofHours(9).toMillis()).apply()
        assertNull(sdk.userCredentialsStore.loadCredentials(null))
    }
}
