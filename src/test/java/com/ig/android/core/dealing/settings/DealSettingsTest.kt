package com.ig.android.core.dealing.settings

import com.ig.android.core.base.json.JacksonObjectMapperFactory
import com.ig.android.core.dealing.settings.network.gateway.DealPreferenceRepository
import com.ig.android.core.dealing.settings.network.gateway.DealPreferencesApi
import com.ig.android.core.dealing.settings.network.interactor.DealPreference
import com.ig.android.core.session.SessionSdk
import com.ig.core.session.data.LoginCredentials
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Deal settings: what the user chooses is saved for the client on the backend and read back. */
@RunWith(RobolectricTestRunner::class)
class DealSettingsTest {
    private val sdk = SessionSdk()

    @After
    fun tearDown() = sdk.backend.stop()

    private fun repository(): DealPreferenceRepository {
        sdk.facade.login(LoginCredentials("demo", "password1")).blockingGet()
        return DealPreferenceRepository(
            sdk.facade.createServiceBuilderWithoutUrl(JacksonObjectMapperFactory.create(), automaticSessionRefresh = true)
                .createService(DealPreferencesApi::class.java)
        )
    }

    @Test
    fun stopsAndLimitsAreRememberedOrForgottenTogether() {
        val repository = repository()

        repository.updateDealPreference(DealPreference.STOPS_AND_LIMITS, false).blockingAwait()

        val preferences = repository.getPreferences().blockingGet()
        assertFalse(preferences.rememberLastTradedStopTypeAndDistance)
        assertFalse(preferences.rememberLastTradedLimitDistance)
        assertTrue(preferences.rememberLastTradedSize)
    }

    @Test
    fun forceOpenIsSavedUnderItsOwnName() {
        val repository = repository()

        repository.updateDealPreference(DealPreference.FORCE_OPEN_VALUE, true).blockingAwait()

        assertTrue(repository.getPreferences().blockingGet().forceOpen)
        assertEquals(false, sdk.backend.state.dealPreferences.getValue("CLIENT1")["showForceOpen"])
    }
}
