/*
 * End-to-end tests of legacy screens, driven through the Phone host against one stub backend
 * shared by the whole class: the signal centre, the economic calendar, the inbox and document
 * upload. Each test changes the shared state under its lock, drives the UI with taps and fixed
 * pauses, then reads back the screen and the state. The @BeforeClass hook points the app at the
 * backend before any test runs. The @After hook and each test's finally block undo what the test
 * added, so later tests see the backend's starting data.
 */
package com.ig.legacy

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.Gravity
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.ig.android.core.app.IgApplication
import com.ig.legacy.android.ui.screen.documentupload.NonDynamicKycActivity
import com.ig.legacy.economiccalendar.EconomicCalendarActivity
import com.zenmeria.android.markets.loggedIn
import com.zenmeria.android.markets.pick
import com.zenmeria.onboarding.logIn
import com.zenmeria.onboarding.waitFor
import com.zenmeria.android.markets.shown
import host.Phone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Account
import stubs.backend.CalendarEvent
import stubs.backend.Client
import stubs.backend.PendingRequirement
import stubs.backend.TradingSignal
import java.io.File
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/** The legacy screens from the start, reached from the account tab as the session's features allow. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IgApplication::class)
class LegacyJobsTest {
    @get:Rule
    val closing = Phone.Closing()

    private val state = Phone.startedBackend.state
    private val demo = state.clients.first { it.username == "demo" }

    /**
     * Clears the demo client's feature flags and the signal centre's accepted terms and saved
     * filters, which the tests below set. Tests that add other data remove it in their own finally
     * blocks.
     */
    @After
    fun restore() = synchronized(state) {
        demo.features.clear()
        state.signals.accepted.clear()
        state.signals.filters.clear()
    }

    @Test
    fun `the signal centre asks to accept its terms, then lists the signals and filters them by market`() {
        val phone = loggedIn()
        phone.tap("Account")
        phone.pause(1000)
        phone.tap("Signal centre")
        phone.pause(2000)
        // Submitting the terms on the first visit records the demo client's acceptance in the
        // backend, which the next line checks.
        phone.tap("submit")
        phone.pause(2000)
        assertTrue(synchronized(state) { demo.id in state.signals.accepted })
        // The screen dump passed first is the assertion message, so a failure shows what was on
        // screen.
        assertEquals(phone.screen(), listOf("EUR/USD", "FTSE 100", "Spot Gold"), signals(phone))

        // The filters drawer: the markets group, FTSE 100 ticked, then closed
        val drawer = phone.find("signals_centre_drawer_layout") as DrawerLayout
        // The false argument opens the drawer without animation, so it changes state at once;
        // closeDrawer below does the same.
        drawer.openDrawer(Gravity.RIGHT, false)
        val filters = phone.activity.findViewById<ExpandableListView>(R.id.signals_filter_market_list)
        // Group 0 is the markets group; expanding it lays its items out as list children, so the
        // FTSE 100 row can be found.
        filters.expandGroup(0)
        phone.pause(500)
        // Scans only the rows currently laid out as children of the list, and throws if none shows
        // FTSE 100.
        val ftse = (0 until filters.childCount).map(filters::getChildAt).first { (it as TextView).text == "FTSE 100" }
        // Clicking at the row's flat position ticks that filter as a tap would.
        filters.performItemClick(ftse, filters.getPositionForView(ftse), 0)
        drawer.closeDrawer(Gravity.RIGHT, false)
        phone.pause(2000)
        assertEquals(phone.screen(), listOf("FTSE 100"), signals(phone))
        // The backend keeps filters per client and then per group; the FTSE 100 tick is saved as
        // the code FT100 under "indices".
        assertEquals(listOf("FT100"), synchronized(state) { state.signals.filters.getValue(demo.id).getValue("indices") })
    }

    /**
     * Reads the names from the list's child rows in display order; only rows currently laid out
     * are included.
     */
    private fun signals(phone: Phone) = (phone.find("signal_list") as RecyclerView).let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.signal_name).text.toString() }
    }

    @Test
    fun `a new signal streams onto the open signal list`() {
        // Terms accepted beforehand, so the signal list opens directly without the terms screen.
        synchronized(state) { state.signals.accepted += demo.id }
        val phone = loggedIn()
        phone.tap("Account")
        phone.pause(1000)
        phone.tap("Signal centre")
        phone.pause(2000)
        // A DOW signal added while the list is open; it is expected to appear as Wall Street at
        // the top of the list.
        val signal = TradingSignal("SIG4", "IX.D.DOW.DAILY.IP", "DOW", "INDICES", "BUY", "INTRADAY", "PIA", System.currentTimeMillis(), "A breakout.")
        synchronized(state) { state.signals.signals += signal }
        try {
            // Waits up to 20 times 250 ms for a fourth row; once it appears, the remaining
            // iterations do nothing.
            repeat(20) { if (signals(phone).size < 4) phone.pause(250) }
            assertEquals(phone.screen(), listOf("Wall Street", "EUR/USD", "FTSE 100", "Spot Gold"), signals(phone))
        } finally {
            // Removed in finally so a failing assertion does not leave the extra signal for later
            // tests.
            synchronized(state) { state.signals.signals -= signal }
        }
    }

    @Test
    fun `the economic calendar opens from the account tab when the session allows it and lists the day's macroeconomic events`() {
        // The account tab's Economic calendar entry depends on this feature flag, which the @After
        // hook clears.
        synchronized(state) { demo.features["ECONOMIC_CALENDAR_AVAILABLE"] = true }
        val phone = loggedIn()
        phone.tap("Account")
        phone.pause(1000)
        phone.tap("Economic calendar")
        phone.pause(2000)
        assertEquals(phone.screen(), EconomicCalendarActivity::class.java, phone.activity.javaClass)
        assertTrue(phone.screen(), listOf("Retail sales", "+0.2%", "+0.4%").all { it in phone.shown() })
    }

    @Test
    fun `the economic calendar lists a euro event whose value is not a number, the scale after the currency in brackets`() {
        synchronized(state) { demo.features["ECONOMIC_CALENDAR_AVAILABLE"] = true }
        val day = TimeUnit.DAYS.toMillis(1)
        // Integer division by a day's milliseconds drops the time of day. For example, 1.5 days of
        // millis divided by a day gives 1, and multiplying back gives the start of that day. The
        // event therefore falls at 10:00 UTC today.
        val event = CalendarEvent("E9", "MACROECONOMIC", "Current account", "DE", System.currentTimeMillis() / day * day + TimeUnit.HOURS.toMillis(10),
            mapOf("expectedValue" to "n/a", "unit" to "EUR", "scale" to "B", "period" to "Nov"))
        synchronized(state) { state.economicCalendar.events += event }
        try {
            val phone = loggedIn()
            phone.tap("Account")
            phone.pause(1000)
            phone.tap("Economic calendar")
            phone.pause(2000)
            // The non-numeric expected value is shown as it is, followed by the unit in brackets
            // and then the scale.
            assertTrue(phone.screen(), listOf("Current account", "n/a (EUR) B").all { it in phone.shown() })
        } finally {
            synchronized(state) { state.economicCalendar.events -= event }
        }
    }

    @Test
    fun `a live client's inbox opens from the account tab with its unread count, and a message read there is marked read`() {
        // The live client's inbox flag is set here and removed in finally, because the @After hook
        // only clears the demo client's features.
        val trader = state.clients.first { it.username == "trader" }
        synchronized(state) { trader.features["MYIG_INBOX_ENABLED"] = true }
        try {
            val phone = Phone().launch()
            phone.type("username", "trader")
            phone.type("password", "password1")
            phone.tap("login")
            phone.pause(3000)
            phone.tap("Account")
            phone.pause(1500)
            // The account tab must show both the Inbox entry and its unread count of 2.
            assertTrue(phone.screen(), phone.shown().containsAll(listOf("Inbox", "2")))
            phone.tap("Inbox")
            phone.pause(2000)
            phone.tap("Welcome to your account")
            phone.pause(2000)
            // Opening the message must set its readTimestamp in the backend's inbox above zero.
            assertTrue(phone.screen(), synchronized(state) { state.inbox.of(trader, 0).first { it.subject == "Welcome to your account" }.readTimestamp > 0 })
        } finally {
            synchronized(state) { trader.features.remove("MYIG_INBOX_ENABLED") }
        }
    }

    @Test
    fun `a client asked for documents lists the thirty-day requirements, uploads a photo of the identity, and is offered e-mail when uploads keep failing`() {
        // A client made only for this test, with one live CFD account, TDTL1. The finally block
        // removes it from the backend with its requirements and documents.
        val client = Client("TDT1", "thirtyday", "password1", mutableListOf(Account("TDTL1", "CFD", "CFD", "GBP", BigDecimal.TEN, demo = false, preferred = true)))
        // A pending static document upload, required for activation, on that account.
        synchronized(state) { state.onboarding.requirements["TDTL1"] = mutableListOf(PendingRequirement("STATIC_DOCUMENT_UPLOAD", "ACTIVATION")) }
        try {
            val phone = Phone().logIn(client)
            // Waits for the dialog's positive button and taps it to reach the upload screen.
            phone.waitFor("android:id/button1").tap("android:id/button1")
            phone.pause(2000)
            assertEquals(phone.screen(), NonDynamicKycActivity::class.java, phone.activity.javaClass)
            assertTrue(phone.screen(), listOf("Proof of identity", "Passport, Driving licence", "Proof of address").all { it in phone.shown() })
            // The photo the user picks from the gallery, storage allowed
            shadowOf(phone.activity.application).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val photo = File(phone.activity.cacheDir, "id.png")
            // Writes a 40 by 30 PNG into the cache directory as the photo the picker returns.
            photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            // Goes from the upload button through the chooser, answers the content request with
            // the photo's file URI, then confirms `times` times. From the second confirmation on,
            // the previous refusal's dialog is dismissed first.
            fun upload(times: Int) {
                phone.tap("Upload your proof of identity")
                phone.pick("Choose a file")
                // Pulls started-for-result requests until the GET_CONTENT one. generateSequence
                // stops at the first null, so first throws if no such request was started.
                val request = generateSequence { shadowOf(phone.activity).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_GET_CONTENT }
                shadowOf(phone.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
                phone.pause(1000)
                repeat(times) {
                    if (it > 0) phone.tap("OK") // the refusal's dialog
                    phone.tap("button_bar_ok_button")
                    phone.pause(1500)
                }
            }
            upload(1)
            assertTrue(phone.screen(), "Your document was uploaded." in phone.texts())
            // The backend now holds exactly one document for the client, in category ID.
            assertEquals(listOf("ID"), synchronized(state) { state.onboarding.documents.getValue("TDT1").map { it.category } })

            // A second identity document is refused while the first is under review: the third refusal offers e-mail
            phone.tap("OK")
            // Three further attempts; each is expected to be refused, and the third refusal to
            // offer e-mail.
            upload(3)
            assertTrue(phone.screen(), phone.texts().any { it.startsWith("Your documents could not be uploaded. You can email them to us at ") } && "Email us" in phone.texts())
            phone.tap("Email us")
        } finally {
            // Removes the client together with its requirements and uploaded documents.
            synchronized(state) { state.clients -= client; state.onboarding.requirements.remove("TDTL1"); state.onboarding.documents.remove("TDT1") }
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = Phone.pointAppAtBackend()
    }
}
