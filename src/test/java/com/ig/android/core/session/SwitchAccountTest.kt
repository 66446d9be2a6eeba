/*
 * Opens a session for the demo client directly in the stub backend's state, then logs in through
 * the facade with only that session's CST. The test checks that the returned security token is the
 * session's XST and that the current account is ABC12.
 */
package com.ig.android.core.session

import com.ig.core.session.data.Auth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwitchAccountTest {
    private val sdk = SessionSdk()

    @After
    fun tearDown() = sdk.backend.stop()

    @Test
    fun logsInWithTheCstOfAnOpenSession() {
        val session = sdk.backend.state.login(sdk.backend.state.clients.first { it.username == "demo" })

        // The cast fails the test with a ClassCastException if the login yields anything other
        // than success.
        val result = sdk.facade.loginWithToken(session.cst).blockingGet() as Auth.Result.Success

        assertEquals(session.xst, result.session.securityToken)
        assertEquals("ABC12", result.loginResponse.currentAccountId)
    }
}
