/*
 * Runs the app on a Phone against a backend whose recorded state each test reads: Newt events,
 * Swrve resources and events, Adobe hits, client statistics and dealing data. Tests log in, tap
 * through screens, then poll that state with waitFor before asserting, so timing gaps between the
 * app's trackers and the backend do not fail them. The state is touched from other threads, so
 * each read and write here locks on it; restore clears what tests add, and the backend is pointed
 * at once for the class.
 */
package com.ig.android.core.analytics

import android.Manifest
import android.content.Intent
import android.net.Uri
import com.appdynamics.eumagent.runtime.Instrumentation
import com.ig.android.core.app.IgApplication
import host.Phone
import org.junit.After
import org.junit.Assert.assertEquals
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
    /**
     * first throws NoSuchElementException if the backend has no client named demo; this same
     * object is changed by tests and cleared in restore.
     */
    private val demo = state.clients.first { it.username == "demo" }

    /**
     * Runs after every test, under the same lock, so features and recorded events from one test
     * never reach the next.
     */
    @After
    fun restore() = synchronized(state) {
        demo.features.clear()
        state.newtEvents.clear()
        state.swrveResources.clear()
        state.swrveEvents.clear()
        state.adobeHits.clear()
    }

    /** The values of [key] in the hits Adobe's tracking server received. */
    private fun adobeHits(key: String) = synchronized(state) { state.adobeHits.mapNotNull { it[key] } }

    private fun swrveEventNames() = synchronized(state) { state.swrveEvents.map { it.path("name").asText() } }

    private fun newtEventNames() = synchronized(state) { state.newtEvents.map { it.path("name").asText() } }

    /** Logs in as demo with Newt on (the network state permission is granted at install, as the manifest asks). */
    private fun loggedInWithNewt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        // Set before launch, so the flag is in place before the app starts and logs in.
        synchronized(state) { demo.features["NEWT_TRACKER_ENABLED"] = true }
        phone.launch()
        phone.type("username", "demo")
        phone.type("password", "password1")
        phone.tap("login")
    }

    /** Waits until [done], for longer than the 30 s after which Adobe's SDK sends a hit again that it could not send. */
    private fun waitFor(done: () -> Boolean) {
        // Polls every 500 ms and stops after at most 90 rounds (45 000 ms); on timeout it returns
        // quietly, leaving the assertion that follows to report the failure.
        var waited = 0
        while (!done() && waited < 45_000) {
            phone.pause(500)
            waited += 500
        }
    }

    @Test
    fun `the events tracked from the start are posted to the Newt server`() {
        loggedInWithNewt()
        waitFor { newtEventNames().isNotEmpty() }
        println("NEWT EVENTS " + newtEventNames())
        assertTrue(newtEventNames().isNotEmpty())
    }

    @Test
    fun `a deal placed from the start posts its client statistics and reaches the app's trackers`() {
        val stats = synchronized(state) { state.clientStats.size }
        val positions = synchronized(state) { state.dealing.positions.toList() }
        // Cleared so the check on metrics sees only those recorded during this test.
        Instrumentation.metrics.clear()
        loggedInWithNewt()
        phone.pause(3000)
        phone.tap("buyButton")
        phone.pause(2000)
        phone.type("size", "1")
        phone.pause(1500)
        phone.tap("Place deal")
        waitFor { synchronized(state) { state.clientStats.size > stats } }
        // Positions are restored right after the wait and before any assertion, so a failing
        // assertion still leaves no new position for later tests.
        synchronized(state) { state.dealing.positions.retainAll(positions) }

        // drop(stats) skips statistics that existed before; single fails unless exactly one new
        // one arrived, e.g. 4 before and 5 after leaves one.
        val stat = synchronized(state) { state.clientStats.drop(stats).single() }
        assertEquals("CS.D.EURUSD.CFD.IP createPosition confirm", "${stat.path("epic").asText()} ${stat.path("action").asText()} ${stat.path("finalStatus").asText()}")
        // getValue throws if the backend has no confirmation under the statistic's deal reference;
        // its reportData must be a map.
        val report = synchronized(state) { state.dealing.confirmations.getValue(stat.path("dealReference").asText())["reportData"] as Map<*, *> }
        assertEquals((report["dealId"] as Map<*, *>)["value"], stat.path("dealId").asText())
        assertTrue(Instrumentation.metrics.any { it[0] == "deal.confirmed.OPEN_POSITION" })
        // The session's and the screens' page views, through Newt
        waitFor { newtEventNames().containsAll(listOf("login", "screen_opened")) }
        assertTrue(newtEventNames().toString(), newtEventNames().containsAll(listOf("login", "screen_opened")))
    }

    @Test
    fun `the A-B flags come from the Swrve server, the remote-dealing one picking the dealer services`() {
        // The flag resource is added before launch, and this test logs in as trader, not demo.
        synchronized(state) { state.swrveResources += mapOf("uid" to "GRPC-DEALING", "enabled" to "true") }
        phone.launch()
        phone.type("username", "trader")
        phone.type("password", "password1")
        phone.tap("login")
        phone.pause(3000)
        // The ticket reads the flag when it opens, so it opens once the flags have come
        waitFor { com.swrve.sdk.SwrveSDKBase.getResourceManager()?.getAttributeAsBoolean("GRPC-DEALING", "enabled", false) == true }
        // Cleared after login so only calls made once the ticket opens are counted.
        phone.backend.remoteDealing.served.clear()
        phone.tap("buyButton")
        waitFor { "com.ig.mobile.MarketDealerService/MarketData" in phone.backend.remoteDealing.served.toList() }

        val served = phone.backend.remoteDealing.served.toList()
        assertTrue(served.toString(), "com.ig.mobile.MarketDealerService/MarketData" in served)
    }

    @Test
    fun `the launch and session events of the screens reach the Swrve server`() {
        loggedInWithNewt()
        waitFor { swrveEventNames().containsAll(listOf("app.launch", "app.session.update")) }
        assertTrue(swrveEventNames().toString(), swrveEventNames().containsAll(listOf("app.launch", "app.session.update")))
    }

    @Test
    fun `the screens' page views reach Adobe's tracking server`() {
        loggedInWithNewt()
        waitFor { adobeHits("pageName").any { it.startsWith("Android IGT - ") } }
        assertTrue(adobeHits("pageName").toString(), adobeHits("pageName").any { it.startsWith("Android IGT - ") })
    }

    @Test
    fun `an AppsFlyer link that opens the app hands its conversion to the installation tracker`() {
        // The link carries af_deeplink and AppsFlyer fields; the test expects the installation
        // action among Adobe's pev2 values.
        phone.open(Intent(Intent.ACTION_VIEW, Uri.parse("igtrading://alerts?af_deeplink=true&media_source=partner&campaign=spring")))
        waitFor { "AMACTION:Android Acme - user.app.installation" in adobeHits("pev2") }
        assertTrue(adobeHits("pev2").toString(), "AMACTION:Android Acme - user.app.installation" in adobeHits("pev2"))
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun `a demo top-up from the account tab reaches the trackers as a deposit made`() {
        val account = demo.accounts.first()
        val before = synchronized(state) { account.balance }
        phone.launch()
        phone.type("username", "demo")
        phone.type("password", "password1")
        phone.tap("login")
        phone.pause(3000)
        phone.tap("Account")
        phone.tap("deposit")
        phone.type("demoDepositAmount", "1000")
        phone.tap("demoDepositSubmit")
        waitFor { "AMACTION:Android IGT - user.addfunds.success" in adobeHits("pev2") }
        // The balance is put back before the assertion, so a failing check still leaves the demo
        // account as it was.
        synchronized(state) { account.balance = before }
        assertTrue(adobeHits("pev2").toString(), "AMACTION:Android IGT - user.addfunds.success" in adobeHits("pev2"))
    }

    companion object {
        /**
         * Points the app at the backend once, before any test of the class.
         */
        @JvmStatic
        @BeforeClass
        fun backend() = Phone.pointAppAtBackend()
    }
}
