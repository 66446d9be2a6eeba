/*
 * Drives the trades tab and the history screens through host.Phone, which types, taps, swipes and
 * reads on-screen texts by view id or visible text, against the backend that the class setup
 * points the app at. Tests seed orders, positions, history records or clients into backend.state
 * under a lock on that state, log in, then compare what the screen shows with values computed from
 * the same state. Because the backend is pointed at once for the whole class, records one test
 * adds stay visible to later tests unless removed. The pauses give the app's asynchronous loads
 * time to land before the screen is read.
 */
package com.ig.android.core.dealing.trades

import com.ig.android.core.app.IgApplication
import com.ig.android.core.dealing.deal.tabs.DealingContainerActivity
import com.ig.android.core.dealing.history.presentation.ActivitiesHistoryActivity
import com.ig.android.core.dealing.history.presentation.TradeHistoryActivity
import com.ig.android.core.dealing.history.presentation.TransactionsHistoryActivity
import com.zenmeria.onboarding.logIn
import host.Phone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Position
import stubs.backend.WorkingOrder
import java.math.BigDecimal

/** The trades tab and the history behind it, from the launcher as the seeded demo client. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IgApplication::class)
class TradesJobsTest {
    @get:Rule
    val closing = Phone.Closing()

    /**
     * Market epic used by every seeded order, position and history record; state.markets is looked
     * up by it for the current bid.
     */
    private val ftse = "IX.D.FTSE.DAILY.IP"

    /**
     * Launches the app and logs in as demo; the 3 s pause lets the login and the home screen load
     * before the caller taps anything.
     */
    private fun loggedIn(): Phone = Phone().launch().apply {
        type("username", "demo")
        type("password", "password1")
        tap("login")
        pause(3000)
    }

    /** Picks the item that shows [text] in a drop-down. */
    private fun Phone.choose(spinner: String, text: String) {
        tap(spinner)
        // Robolectric's window is never visible to the user, so the drop-down may close itself at a layout: open it again
        repeat(4) { if (find(text) == null) tap(spinner) }
        // Tapping the item by its text selects it; the pause lets the selection apply before the
        // caller submits.
        tap(text)
        pause(300)
    }

    @Test
    fun `the trades tab counts orders and positions and streams each position's profit and loss`() {
        val phone = Phone().launch()
        // backend.state is written and read under a lock on it, as everywhere in this class.
        // newDealId gives each record its own id, and the block returns the position so its open
        // level and size can give the expected profit.
        val open = synchronized(phone.backend.state) {
            val dealing = phone.backend.state.dealing
            // The working order (size 1 at 7000) is there so the Orders count reads 1 alongside
            // the one position.
            dealing.orders += WorkingOrder(dealing.newDealId(), "ABC12", ftse, "BUY", BigDecimal(1), BigDecimal("7000"), "LIMIT", System.currentTimeMillis())
            Position(dealing.newDealId(), "ABC12", ftse, "BUY", BigDecimal(2), BigDecimal("7600.0"), System.currentTimeMillis()).also { dealing.positions += it }
        }
        phone.type("username", "demo")
        phone.type("password", "password1")
        phone.tap("login")
        phone.pause(3000)

        phone.tap("Trades")
        phone.pause(3000)

        val texts = phone.texts()
        // phone.screen() is the failure message, so a failing assertion shows what was on screen.
        assertTrue(phone.screen(), "Orders (1)" in texts && "Positions (1)" in texts && "Closed" in texts)
        assertTrue(phone.screen(), "Individual" in texts && "FTSE 100" in texts && "7600.0" in texts)
        val pnl = (phone.find("pnl") as android.widget.TextView).text.toString()
        // For a BUY the expected profit is (bid − open level) × size, e.g. a bid of 7620.0 on this
        // 2-lot opened at 7600.0 gives 40.0.
        val expected = synchronized(phone.backend.state) { phone.backend.state.markets.getValue(ftse).bid.subtract(open.openLevel).multiply(open.size) }
        // The shown value loses its "£" and thousands commas before parsing; the streamed price
        // may move between reading the screen and reading the bid, so a gap under 30 is accepted.
        assertTrue("$pnl vs $expected", pnl.startsWith("£") && BigDecimal(pnl.removePrefix("£").replace(",", "")).subtract(expected).abs() < BigDecimal(30))
    }

    @Test
    fun `a tap on an open position opens its close and edit tickets`() {
        val phone = Phone().launch()
        val position = synchronized(phone.backend.state) {
            val dealing = phone.backend.state.dealing
            // A SELL position at a level nothing else on screen shows, so tapping the text 7611.5
            // hits this row.
            Position(dealing.newDealId(), "ABC12", ftse, "SELL", BigDecimal(1), BigDecimal("7611.5"), System.currentTimeMillis()).also { dealing.positions += it }
        }
        phone.type("username", "demo")
        phone.type("password", "password1")
        phone.tap("login")
        phone.pause(3000)
        phone.tap("Trades")
        phone.pause(3000)

        phone.tap("7611.5")
        phone.pause(3000)
        assertEquals(phone.screen(), DealingContainerActivity::class.java, phone.activity.javaClass)
        assertTrue(phone.screen(), "Close" in phone.texts() && "Edit" in phone.texts())
        // Removes the seeded position so later tests in the class don't list it.
        synchronized(phone.backend.state) { phone.backend.state.dealing.positions -= position }
    }

    @Test
    fun `the orders tab lists a working order and a tap opens its edit ticket`() {
        val phone = Phone().launch()
        val order = synchronized(phone.backend.state) {
            val dealing = phone.backend.state.dealing
            WorkingOrder(dealing.newDealId(), "ABC12", ftse, "SELL", BigDecimal(3), BigDecimal("8123.4"), "LIMIT", System.currentTimeMillis()).also { dealing.orders += it }
        }
        phone.type("username", "demo")
        phone.type("password", "password1")
        phone.tap("login")
        phone.pause(3000)
        phone.tap("Trades")
        phone.pause(2000)
        // The tab label carries a count, such as "Orders (1)", so it is found by its prefix.
        phone.tap(phone.texts().first { it.startsWith("Orders") })
        phone.pause(1000)

        phone.tap("8123.4")
        phone.pause(3000)
        assertEquals(phone.screen(), DealingContainerActivity::class.java, phone.activity.javaClass)
        assertTrue(phone.screen(), "Edit" in phone.texts())
        synchronized(phone.backend.state) { phone.backend.state.dealing.orders -= order }
    }

    @Test
    fun `the closed tab totals the last day's closed positions and leads to the transactions history and a deal's details`() {
        val phone = loggedIn()
        phone.tap("Trades")
        phone.pause(2000)
        phone.tap("Closed")
        phone.pause(1000)
        // The seeded deal, and any the tests before closed on the shared stand-in
        val total = synchronized(phone.backend.state) {
            // Sums the amounts of ABC12's DEAL records from the last 86,400,000 ms (24 hours); the
            // screen must show "GBP" and the plain sum, e.g. amounts 12.5 and -3 give "GBP9.5".
            phone.backend.state.history.filter { it.accountId == "ABC12" && it.type == "DEAL" && it.time > System.currentTimeMillis() - 86_400_000L }
                .fold(BigDecimal.ZERO) { sum, record -> sum.add(record.amount) }
        }
        assertEquals(phone.screen(), "GBP${total.toPlainString()}", (phone.find("totalPnl") as android.widget.TextView).text.toString())

        // Swipes the list up at most three times, stopping once the link is on screen.
        repeat(3) { if (phone.find("View full history") == null) phone.swipe("closedPositionsList", "up") }
        phone.tap("View full history")
        phone.choose("historyOption", "Transactions")
        phone.tap("historySubmit")
        phone.pause(2000)
        assertEquals(phone.screen(), TransactionsHistoryActivity::class.java, phone.activity.javaClass)

        phone.tap("historyItemTitle")
        phone.pause(500)
        // The details must show the close level of ABC12's newest history record; the !! calls
        // throw if the account has no history or that record has no close level.
        val latest = synchronized(phone.backend.state) { phone.backend.state.history.filter { it.accountId == "ABC12" }.maxByOrNull { it.time }!!.closeLevel!! }
        assertTrue(phone.screen(), phone.texts().any { it.contains(latest.toPlainString()) })
    }

    @Test
    fun `the account's history lists the last day's activity and opens an activity's details`() {
        val phone = loggedIn()
        phone.tap("Account")
        phone.pause(1000)
        phone.tap("History")
        phone.pause(1000)
        phone.choose("historyOption", "Activity")
        phone.tap("historySubmit")
        phone.pause(2000)
        assertEquals(phone.screen(), ActivitiesHistoryActivity::class.java, phone.activity.javaClass)
        assertTrue(phone.screen(), "Position opened" in phone.texts() && "Position closed" in phone.texts())

        phone.tap("Position closed")
        phone.pause(500)
        // The report opened from "Position closed" is checked against the close level of ABC12's
        // newest DEAL record.
        val closed = synchronized(phone.backend.state) { phone.backend.state.history.filter { it.accountId == "ABC12" && it.type == "DEAL" }.maxByOrNull { it.time }!!.closeLevel!! }
        val report = (phone.find("reportView") as android.widget.TextView).text.toString()
        assertTrue(report, "Activity: Position closed" in report && "Level: ${closed.toPlainString()}" in report)
    }

    @Test
    fun `an MTF account's trade history lists the account's trades of the last day`() {
        val client = stubs.backend.Client("MTF2", "turbos2", "password1",
            mutableListOf(stubs.backend.Account("MTF02", "Turbo24", "MTF", "GBP", BigDecimal("5000.00"), demo = false, preferred = true)))
        // A trade one hour (3,600,000 ms) old, so it falls within the last day; its size of 3 is
        // what the screen shows as "TRADE +3".
        val trade = stubs.backend.HistoryRecord("MTF02", System.currentTimeMillis() - 3_600_000L, "DEAL", ftse, "DIMTF02", BigDecimal("3"),
            BigDecimal("7640.0"), null, BigDecimal.ZERO)
        // No Phone exists yet, so the shared state is reached through Phone.startedBackend.
        synchronized(Phone.startedBackend.state) { Phone.startedBackend.state.history += trade }
        try {
            val phone = Phone().logIn(client)
            phone.tap("Account")
            phone.pause(1000)
            phone.tap("History")
            phone.pause(1000)
            phone.choose("historyOption", "Trade history")
            phone.tap("historySubmit")
            phone.pause(2000)
            assertEquals(phone.screen(), TradeHistoryActivity::class.java, phone.activity.javaClass)
            assertTrue(phone.screen(), "FTSE 100" in phone.texts() && "TRADE +3" in phone.texts())
        } finally {
            // The client and its record are removed in finally, so later tests don't see them even
            // when an assertion fails.
            synchronized(Phone.startedBackend.state) {
                Phone.startedBackend.state.clients -= client
                Phone.startedBackend.state.history -= trade
            }
        }
    }

    @Test
    fun `an empty positions tab offers watchlists for inspiration, and one opens on the markets tab`() {
        val phone = Phone().launch()
        // Removes ABC12's positions so the Positions tab is empty and offers the inspiration
        // watchlists instead.
        synchronized(phone.backend.state) { phone.backend.state.dealing.positions.removeIf { it.accountId == "ABC12" } }
        phone.type("username", "demo")
        phone.type("password", "password1")
        phone.tap("login")
        phone.pause(3000)
        phone.tap("Trades")
        phone.pause(2000)
        phone.tap(phone.texts().first { it.startsWith("Positions") })
        phone.pause(1000)

        phone.tap("Popular markets")
        phone.pause(2000)
        // The selected navigation label reading "Markets" shows the watchlist opened on the
        // markets tab.
        assertEquals(phone.screen(), "Markets", (phone.find("largeLabel") as android.widget.TextView).text.toString())
        assertTrue(phone.screen(), "FTSE 100" in phone.texts() && "Popular markets" in phone.texts())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = Phone.pointAppAtBackend()
    }
}
