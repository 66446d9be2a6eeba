/*
 * Drives the app's UI through host.Phone as the demo user. Each test logs in, opens the Account
 * tab, then goes to alerts or deal settings. It checks both the texts on screen and the backend
 * state that the taps change. Backend state is read and written only while holding its lock. The
 * class points the app at the backend once, before any test runs. The last test turns on a feature
 * flag and puts it back in finally, since later tests see the same state.
 */
package com.ig.android.core.dealing.alerts

import com.ig.android.core.app.IgApplication
import com.ig.android.core.dealing.alerts.presentation.EditAlertActivity
import com.ig.android.core.dealing.settings.presentation.AdvancedDealingOptionsActivity
import host.Phone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.PriceAlert
import java.math.BigDecimal

/** Price alerts and deal settings from the account tab, from the launcher as the seeded demo client. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IgApplication::class)
class AlertsJobsTest {
    @get:Rule
    val closing = Phone.Closing()


    /**
     * Launches the app, logs in with the demo credentials and opens the Account tab. The pauses
     * let the login and the tab's loading finish before the next tap.
     */
    private fun loggedIn(): Phone = Phone().launch().apply {
        type("username", "demo")
        type("password", "password1")
        tap("login")
        pause(3000)
        tap("Account")
        pause(1000)
    }

    @Test
    fun `the alerts list shows inspirations when empty, then a waiting alert, its details, its edit saved and its deletion`() {
        val phone = loggedIn()
        phone.tap("Alerts")
        phone.pause(2000)
        // With no alerts, the list shows the empty message and the popular-markets suggestions;
        // phone.screen() is the message shown if the assertion fails.
        assertTrue(phone.screen(), "You have no alerts." in phone.texts() && "Popular markets" in phone.texts())
        phone.back()

        // Adds a price-rise alert on the bid at 9000 straight into the backend, taking the next
        // id. Reopening Alerts loads it.
        synchronized(phone.backend.state) {
            val alerts = phone.backend.state.alerts
            alerts.alerts += PriceAlert((alerts.nextId++).toString(), "ABC12", "IX.D.FTSE.DAILY.IP", "PRICE_RISE", "BID_PRICE", BigDecimal("9000"), "", System.currentTimeMillis())
        }
        phone.tap("Alerts")
        phone.pause(2000)
        phone.tap("FTSE 100")
        phone.pause(1000)
        // The details show the level as ≥ 9000 and name the sell side, which matches BID_PRICE.
        assertTrue(phone.screen(), "≥ 9000" in phone.texts() && "Sell price:" in phone.texts())

        phone.tap("editView")
        phone.pause(2000)
        assertEquals(phone.screen(), EditAlertActivity::class.java, phone.activity.javaClass)
        assertTrue(phone.screen(), "9000" in phone.texts())
        phone.type("alertValue", "9100")
        phone.tap("submitAlert")
        phone.pause(2000)
        // After the submit, the backend's single alert must hold the new level, 9100.
        assertEquals(BigDecimal("9100"), synchronized(phone.backend.state) { phone.backend.state.alerts.alerts.single().level })
        phone.tap("OK")
        phone.back()
        phone.pause(2000)

        phone.tap("FTSE 100")
        phone.pause(1000)
        // Delete asks for confirmation, OK confirms it, and the backend's alert list ends up
        // empty.
        phone.tap("deleteView")
        phone.tap("OK")
        phone.pause(2000)
        assertTrue(synchronized(phone.backend.state) { phone.backend.state.alerts.alerts.isEmpty() })
    }

    @Test
    fun `deal settings keep remember-size on the account's preferences and open the advanced options`() {
        val phone = loggedIn()
        phone.tap("Settings")
        phone.pause(1000)
        phone.tap("Deal settings")
        phone.pause(2000)
        // The tap switches remember-size off, and the backend stores false under CLIENT1's deal
        // preferences; getValue throws if CLIENT1 has none.
        phone.tap("Remember deal size")
        phone.pause(2000)
        assertEquals(false, synchronized(phone.backend.state) { phone.backend.state.dealPreferences.getValue("CLIENT1")["rememberLastTradedSize"] })

        phone.tap("Advanced dealing options")
        phone.pause(1000)
        assertEquals(phone.screen(), AdvancedDealingOptionsActivity::class.java, phone.activity.javaClass)
        assertTrue(phone.screen(), "Accept partial fill" in phone.texts())
    }

    @Test
    fun `deal settings open the net off or force open choice, which saves showing force open on the client's preferences`() {
        // Uses the class's started backend directly, before any phone is launched, to switch on a
        // feature flag for the demo client.
        val state = Phone.startedBackend.state
        val demo = state.clients.first { it.username == "demo" }
        synchronized(state) { demo.features["ALIGN_NWTP_DEAL_SETTINGS"] = true }
        try {
            val phone = loggedIn()
            phone.tap("Settings")
            phone.pause(1000)
            phone.tap("Deal settings")
            phone.pause(2000)
            // Swipes the settings list up, at most three times, until the row is on screen.
            repeat(3) { if (phone.find("Net off or force open") == null) phone.swipe("recycler_view", "up") }
            assertTrue(phone.screen(), "Hidden on deal tickets; net off is the default" in phone.texts())
            phone.tap("Net off or force open")
            phone.pause(1500)
            phone.tap("Show force open on deal tickets")
            phone.pause(1500)
            // Choosing to show force open saves showForceOpen as true under the demo client's id.
            assertEquals(true, synchronized(state) { state.dealPreferences.getValue(demo.id)["showForceOpen"] })
            phone.back()
            phone.pause(1000)
            assertTrue(phone.screen(), "Shown on deal tickets; net off is the default" in phone.texts())
        } finally {
            synchronized(state) {
                demo.features.remove("ALIGN_NWTP_DEAL_SETTINGS")
                state.dealPreferences[demo.id]?.set("showForceOpen", false)
            }
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = Phone.pointAppAtBackend()
    }
}
