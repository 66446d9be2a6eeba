package com.ig.android.core.analytics

import android.Manifest
import com.ig.android.core.app.IgApplication
import host.Phone
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Analytics from the app's start: what the screens track reaches the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IgApplication::class)
class AnalyticsJobsTest {
    @get:Rule
    val closing = Phone.Closing()


    private val phone = Phone()
    private val state = phone.backend.state
    private val demo = state.clients.first { it.username == "demo" }

    @After
    fun restore() = synchronized(state) {
        demo.features.clear()
        state.newtEvents.clear()
    }

    private fun newtEventNames() = synchronized(state) { state.newtEvents.map { it.path("name").asText() } }

    @Test
    fun `the events tracked from the start are posted to the Newt server`() {
        // Granted at install, as the manifest asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        synchronized(state) { demo.features["NEWT_TRACKER_ENABLED"] = true }
        phone.launch()
        phone.type("username", "demo")
        phone.type("password", "password1")
        phone.tap("login")
        var waited = 0
        while (newtEventNames().isEmpty() && waited < 15_000) {
            phone.pause(500)
            waited += 500
        }
        println("NEWT EVENTS " + newtEventNames())
        assertTrue(newtEventNames().isNotEmpty())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = Phone.pointAppAtBackend()
    }
}
