/*
 * Tests the deal preference repository against a Backend that SessionSdk starts: each test logs in
 * as demo, builds the preferences API on the session's service builder, writes one preference and
 * reads them all back. The repository's calls are RxJava streams whose results can arrive on the
 * main looper, so every stream goes through await, which keeps running Robolectric's main looper
 * until the stream ends. The second test also reads the backend's stored preference map for the
 * client to see which key was written.
 */
package com.ig.android.core.dealing.settings

import com.ig.android.core.base.json.JacksonObjectMapperFactory
import com.ig.android.core.dealing.settings.network.gateway.DealPreferenceRepository
import com.ig.android.core.dealing.settings.network.gateway.DealPreferencesApi
import com.ig.android.core.dealing.settings.network.interactor.DealPreference
import com.ig.android.core.session.SessionSdk
import com.ig.core.session.data.LoginCredentials
import android.os.Looper
import io.reactivex.observers.TestObserver
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Deal settings: what the user chooses is saved for the client on the backend and read back. */
@RunWith(RobolectricTestRunner::class)
class DealSettingsTest {
    /**
     * Each test instance gets its own SDK and so its own started backend, which tearDown stops.
     */
    private val sdk = SessionSdk()

    @After
    fun tearDown() = sdk.backend.stop()

    /** Runs the main looper until [observer] ends, as the app's main thread would. */
    private fun <T> await(observer: TestObserver<T>): TestObserver<T> {
        // Up to 200 rounds of a 25 ms wait, about five seconds in all; idling first runs queued
        // main-thread work, which may be what delivers the result.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // awaitTerminalEvent is true once the stream has completed or failed, and
            // assertNoErrors then turns a failure into a test failure.
            if (observer.awaitTerminalEvent(25, TimeUnit.MILLISECONDS)) return observer.assertNoErrors()
        }
        throw AssertionError("timed out")
    }

    private fun repository(): DealPreferenceRepository {
        // The login must finish (blockingGet) and its main-thread follow-up must run (idle) before
        // the service builder is used, so requests carry the new session.
        sdk.facade.login(LoginCredentials("demo", "password1")).blockingGet()
        shadowOf(Looper.getMainLooper()).idle()
        return DealPreferenceRepository(
            sdk.facade.createServiceBuilderWithoutUrl(JacksonObjectMapperFactory.create(), automaticSessionRefresh = true)
                .create(DealPreferencesApi::class.java)
        )
    }

    @Test
    fun stopsAndLimitsAreRememberedOrForgottenTogether() {
        val repository = repository()

        // Turning STOPS_AND_LIMITS off is expected to clear both the stop and the limit flags and
        // leave remember-size on, as checked below.
        await(repository.updateDealPreference(DealPreference.STOPS_AND_LIMITS, false).test())

        val preferences = await(repository.getPreferences().test()).values().single()
        assertFalse(preferences.rememberLastTradedStopTypeAndDistance)
        assertFalse(preferences.rememberLastTradedLimitDistance)
        assertTrue(preferences.rememberLastTradedSize)
    }

    @Test
    fun forceOpenIsSavedUnderItsOwnName() {
        val repository = repository()

        await(repository.updateDealPreference(DealPreference.FORCE_OPEN_VALUE, true).test())

        assertTrue(await(repository.getPreferences().test()).values().single().forceOpen)
        // The backend's showForceOpen entry for the client stays false after forceOpen is set to
        // true, so forceOpen is written under a key of its own.
        assertEquals(false, sdk.backend.state.dealPreferences.getValue("CLIENT1")["showForceOpen"])
    }
}
