package com.ig.mobile

import android.widget.TextView
import com.ig.android.core.app.IgApplication
import com.ig.android.core.dealing.deal.tabs.DealingContainerActivity
import com.ig.android.core.dealing.widget.incremental.IncrementalEditText
import host.Phone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Remote dealing from the start: the remote-dealing flag as Swrve hands it to the app, then a deal ticket from the watchlist. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IgApplication::class)
class GrpcJobsTest {
    @get:Rule
    val closing = Phone.Closing()

    private fun loggedInWithRemoteDealing(username: String) = Phone().apply {
        synchronized(backend.state) { backend.state.swrveResources += mapOf("uid" to "GRPC-DEALING", "enabled" to "true") }
    }.launch().apply {
        type("username", username)
        type("password", "password1")
        tap("login")
        pause(3000)
        backend.remoteDealing.served.clear()
    }

    /** The Swrve stand-in hands the flag out no more to the tests after these. */
    @After
    fun flagOff() = synchronized(Phone.startedBackend.state) { Phone.startedBackend.state.swrveResources.clear() }

    @Test
    fun `with the flag on a deal placed from the watchlist runs over the dealer services`() {
        val phone = loggedInWithRemoteDealing("trader")
        phone.tap("buyButton")
        phone.pause(2000)
        (phone.find("size") as IncrementalEditText).value.setText("2")
        phone.pause(1500)
        assertTrue(phone.screen(), (phone.find("primaryValueText") as TextView).text.startsWith("£"))
        phone.tap("submit")
        phone.pause(3000)

        assertTrue(phone.screen(), "Deal confirmed" in phone.texts())
        val position = synchronized(phone.backend.state) { phone.backend.state.dealing.positions.single { it.accountId == "LIV01" } }
        assertEquals("CS.D.EURUSD.CFD.IP BUY 2", "${position.epic} ${position.direction} ${position.size}")
        val served = phone.backend.remoteDealing.served.toList()
        assertTrue(served.toString(), served.containsAll(listOf("MarketData", "Rates", "Validation", "CreatePositionInput", "CreatePositionExecute").map { "com.ig.mobile.MarketDealerService/$it" }))
    }

    @Test
    fun `a deal beyond the account's funds comes back rejected from the dealer services`() {
        val phone = loggedInWithRemoteDealing("trader")
        phone.tap("buyButton")
        phone.pause(2000)
        (phone.find("size") as IncrementalEditText).value.setText("100000")
        phone.pause(1500)
        phone.tap("submit")
        phone.pause(3000)

        assertTrue(phone.screen(), phone.texts().any { "You do not have enough funds for this deal" in it })
        assertTrue(synchronized(phone.backend.state) { phone.backend.state.dealing.positions.none { it.accountId == "LIV01" } })
    }

    @Test
    fun `a demo account on PROD deals locally even with the flag on`() {
        val phone = loggedInWithRemoteDealing("demo")
        phone.tap("buyButton")
        phone.pause(1000)

        assertEquals(phone.screen(), DealingContainerActivity::class.java, phone.activity.javaClass)
        assertEquals(emptyList<String>(), phone.backend.remoteDealing.served.toList())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = Phone.pointAppAtBackend()
    }
}
