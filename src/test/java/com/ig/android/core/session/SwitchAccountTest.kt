package com.ig.android.core.session

import android.os.Looper
import com.ig.core.session.data.Auth
import com.ig.core.session.data.LoginCredentials
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SwitchAccountTest {
    private val sdk = SessionSdk()

    @After
    fun tearDown() = sdk.backend.stop()

    private fun logIn(username: String) {
        sdk.facade.login(LoginCredentials(username, "password1")).blockingGet() as Auth.Result.Success
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun switchTo(accountId: String) = sdk.facade.switchAccount(accountId).blockingGet() as Auth.Result.Success

    @Test
    fun switchesToAnotherAccountOfTheSession() {
        logIn("demo")

        val result = switchTo("ABC13")

        assertEquals("ABC13", result.loginResponse.currentAccountId)
        assertEquals("ABC13", sdk.backend.state.sessions.getValue(result.session.clientToken!!).accountId)
    }

    @Test
    fun switchesToAnAccountOfTheOtherEnvironmentThroughASilentLogin() {
        logIn("trader")

        val result = switchTo("DEM01")

        assertEquals("DEM01", result.loginResponse.currentAccountId)
        assertFalse(result.session.isLive)
        assertEquals("DEM01", sdk.backend.state.sessions.getValue(result.session.clientToken!!).accountId)
    }

    @Test
    fun logsInWithTheCstOfAnOpenSession() {
        val session = sdk.backend.state.login(sdk.backend.state.clients.first { it.username == "demo" })

        val result = sdk.facade.loginWithToken(session.cst).blockingGet() as Auth.Result.Success

        assertEquals(session.xst, result.session.securityToken)
        assertEquals("ABC12", result.loginResponse.currentAccountId)
    }
}
