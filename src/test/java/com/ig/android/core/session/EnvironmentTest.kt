/*
 * Checks that the QA-settings flag decides whether a saved environment choice is used at login.
 * Two backends take part: the SDK's own, serving every host but the demo API, and uat, whose URL
 * SessionSdk uses as the demo API URL. Each run saves UAT, logs in, and reports which backend
 * recorded a session.
 */
package com.ig.android.core.session

import com.ig.core.session.data.Auth
import com.ig.core.session.data.LoginCredentials
import com.ig.android.core.commons.api.Environment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class EnvironmentTest {
    private val uat = Backend().start()

    @After
    fun tearDown() = uat.stop()

    /**
     * Returns whether the SDK's own backend and then uat hold a session; the SDK's backend is
     * stopped here, because tearDown only stops uat.
     */
    private fun loginsOnEach(qaSettings: Boolean): List<Boolean> {
        val sdk = SessionSdk(qaSettings = qaSettings, uatUrl = uat.url)
        sdk.environmentPreferences.saveEnvironment(Environment.UAT)
        // The cast fails the run if the login does not succeed.
        sdk.facade.login(LoginCredentials("demo", "password1")).blockingGet() as Auth.Result.Success
        sdk.backend.stop()
        return listOf(sdk.backend.state.sessions.isNotEmpty(), uat.state.sessions.isNotEmpty())
    }

    @Test
    fun logsInOnTheChosenEnvironmentOnlyWhereQaSettingsAreOn() {
        assertEquals(listOf(false, true), loginsOnEach(qaSettings = true))
        // uat still holds the first run's session, so it is cleared before the second run expects
        // it to stay empty.
        uat.state.sessions.clear()
        assertEquals(listOf(true, false), loginsOnEach(qaSettings = false))
    }
}
