/*
 * Drives the whole app through host.Phone as the demo user. It covers the watchlist, a market's
 * new deal and new order tabs, editing, partly closing and deleting trades, each stop type,
 * refused deals, and force open. Many tests seed positions or orders into the backend's state
 * before logging in. They then assert both the screen and the state the taps changed, mostly under
 * the state's lock. Later tests in the class see the same backend, so tests that leave positions,
 * orders or settings behind remove them, and several clear lists before they start.
 */
package com.ig.android.core.dealing.deal

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.ig.android.core.app.IgApplication
import com.ig.android.core.app.presentation.HomeActivity
import com.ig.android.core.dealing.deal.tabs.DealingContainerActivity
import com.zenmeria.android.payments.paymentmethods.presentation.PaymentsTabsActivity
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
import java.net.HttpURLConnection
import java.net.URL

/** The dealing jobs from the start: log in, the watchlist on home's markets tab, a market's deal screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IgApplication::class)
class DealJobsTest {
    @get:Rule
    val closing = Phone.Closing()


    /**
     * Launches the app and logs in as demo, ending on home, where the watchlist shows.
     */
    private fun loggedIn() = Phone().launch().apply {
        type("username", "demo")
        type("password", "password1")
        tap("login")
        pause(3000)
    }

    @Test
    fun `the watchlist shows the streamed prices of its markets`() {
        val phone = loggedIn()
        phone.pause(1500)
        // The first view with id price belongs to the first watchlist row; its text must be a
        // decimal such as 1.08123.
        val price = (phone.find("price") as TextView).text.toString()
        assertTrue(phone.screen(), price.matches(Regex("\\d+\\.\\d+")))
    }

    @Test
    fun `buy on a watchlist row opens that market's deal screen on its new deal tab`() {
        val phone = loggedIn()
        // The first buy button belongs to the first watchlist row, EUR/USD, so that market's deal
        // screen opens.
        phone.tap("buyButton")
        phone.pause(2000)
        assertEquals(phone.screen(), DealingContainerActivity::class.java, phone.activity.javaClass)
        assertEquals("EUR/USD", (phone.activity.findViewById<TextView>(com.ig.android.core.dealing.R.id.marketName)).text.toString())
        val pager = phone.find("dealTabsPager") as ViewPager
        // The pager's current page title shows which tab opened.
        assertEquals(phone.screen(), "New deal", pager.adapter!!.getPageTitle(pager.currentItem))
        assertTrue(phone.screen(), "Place deal" in phone.texts())
    }

    @Test
    fun `a market's new deal tab shows its spread from the streamed prices`() {
        val phone = loggedIn()
        phone.tap("buyButton")
        phone.pause(3000)
        val spread = (phone.find("spreadTextView") as TextView).text.toString()
        // The spread shows as a plain number, with or without decimals.
        assertTrue(phone.screen(), spread.matches(Regex("\\d+(\\.\\d+)?")))
    }

    /** Types into a ticket's number field (size, stop, limit, level) and lets the ticket work out its figures. */
    private fun Phone.typeNumber(field: String, text: String) {
        type(field, text)
        pause(1500)
    }

    /** Picks [item] from the drop-down of [spinner]. */
    private fun Phone.choose(spinner: String, item: String) {
        tap(spinner)
        // Robolectric's window is never visible to the user, so the drop-down may close itself at a layout: open it again
        repeat(4) { if (find(item) == null) tap(spinner) }
        tap(item)
        pause(500)
    }

    /** Logs in holding one position, in FTSE 100, and opens it from the trades tab. */
    private fun openPosition(size: Int): Pair<Phone, Position> {
        val phone = Phone().launch()
        // Replaces every open position with one buy of the given size at 7600.0 before login, so
        // the trades tab lists it alone.
        val position = synchronized(phone.backend.state) {
            val dealing = phone.backend.state.dealing
            dealing.positions.clear()
            Position(dealing.newDealId(), "ABC12", "IX.D.FTSE.DAILY.IP", "BUY", BigDecimal(size), BigDecimal("7600.0"), System.currentTimeMillis())
                .also { dealing.positions += it }
        }
        phone.type("username", "demo")
        phone.type("password", "password1")
        phone.tap("login")
        phone.pause(3000)
        phone.tap("Trades")
        phone.pause(3000)
        // The row is found by the text of its opening level, 7600.0.
        phone.tap("7600.0")
        phone.pause(2000)
        return phone to position
    }

    @Test
    fun `closing part of a position from the trades tab leaves the rest open and shows the closed part on the closed tab`() {
        // A position of 3 lets 1 be closed while 2 stay open.
        val (phone, position) = openPosition(3)
        phone.tap("Close")
        phone.pause(1500)
        phone.type("closingSize", "1")
        phone.pause(1000)
        phone.tap("Close position")
        phone.pause(3000)

        assertTrue(phone.screen(), "Deal confirmed" in phone.texts())
        // position is the object added to the backend's list, so its size reads 2 after the
        // partial close.
        assertEquals(BigDecimal(2), synchronized(phone.backend.state) { position.size })
        phone.tap("OK")
        phone.pause(1000)
        phone.tap("Closed")
        phone.pause(2000)
        // Takes the account's deal entries from the last 24 hours (86,400,000 ms). It picks the
        // one for this deal id, which must be unique, and sums them all; entries of -12.50 and
        // 4.00, for example, give a total of GBP-8.50.
        val (closed, total) = synchronized(phone.backend.state) {
            val deals = phone.backend.state.history.filter { it.accountId == "ABC12" && it.type == "DEAL" && it.time > System.currentTimeMillis() - 86_400_000L }
            deals.single { it.dealId == position.dealId } to deals.fold(BigDecimal.ZERO) { sum, deal -> sum.add(deal.amount) }
        }
        // The closed tab shows the deal id and its amount as GBP followed by the plain number.
        assertTrue(phone.screen(), position.dealId in phone.texts() && "GBP${closed.amount.toPlainString()}" in phone.texts())
        assertEquals(phone.screen(), "GBP${total.toPlainString()}", (phone.find("totalPnl") as TextView).text.toString())
    }

    @Test
    fun `editing a position sets its guaranteed stop, with the premium it costs, and its limit levels`() {
        val (phone, position) = openPosition(1)
        phone.tap("Edit")
        phone.pause(1500)
        phone.choose("stopTypes", "Guaranteed")
        val info = (phone.find("stopInfo") as TextView).text.toString()
        // Only the start of the premium figure is checked, so 1, 1.2 and 10 all pass.
        assertTrue(info, info.startsWith("A guaranteed stop costs a premium of 1"))
        phone.type("stopValue", "7500")
        phone.type("limitValue", "7800")
        phone.pause(1500)
        phone.tap("Edit position")
        phone.pause(3000)

        assertTrue(phone.screen(), "Deal confirmed" in phone.texts())
        // The seeded position object must now hold stop 7500, limit 7800 and a guaranteed stop.
        assertEquals("7500 7800 true", synchronized(phone.backend.state) { "${position.stopLevel} ${position.limitLevel} ${position.guaranteedStop}" })
        // The stand-in's moving price would trigger the stop in the tests after
        synchronized(phone.backend.state) { phone.backend.state.dealing.positions -= position }
    }

    @Test
    fun `a new deal's stop hint shows the normal minimum distance, and the guaranteed one once a guaranteed stop is picked`() {
        val phone = loggedIn()
        phone.tap("buyButton")
        phone.pause(2000)
        // Before a guaranteed stop is picked, the hint shows a 2-point minimum; after, it shows
        // the guaranteed minimum of 10.
        assertTrue(phone.screen(), "min: 2 pts" in phone.texts())
        phone.choose("stopTypes", "Guaranteed")
        phone.pause(1000)
        assertTrue(phone.screen(), "min: 10 pts" in phone.texts())
    }

    @Test
    fun `a guaranteed stop the price falls through closes its position at the stop, charged the premium, on the closed tab`() {
        val phone = loggedIn()
        // Clears positions so that single() below finds only the new one.
        synchronized(phone.backend.state) { phone.backend.state.dealing.positions.clear() }
        phone.tap("buyButton")
        phone.pause(2000)
        phone.typeNumber("size", "2")
        phone.choose("stopTypes", "Guaranteed")
        phone.typeNumber("stopValue", "20")
        phone.tap("Place deal")
        phone.pause(3000)
        assertTrue(phone.screen(), "Deal confirmed" in phone.texts())
        val position = synchronized(phone.backend.state) { phone.backend.state.dealing.positions.single() }
        // The stop level as the backend stored it from the typed distance.
        val stop = position.stopLevel!!

        // The price falls through the stop, and back
        val market = phone.backend.state.markets.getValue(position.epic)
        // Saves the bid and moves it just below the stop. After 2.5 s it is restored, by which
        // time the position must have been closed at the stop.
        val bid = synchronized(phone.backend.state) { market.bid.also { market.bid = stop.subtract(BigDecimal("0.00100")) } }
        phone.pause(2500)
        synchronized(phone.backend.state) { market.bid = bid }
        phone.tap("OK")
        phone.pause(1000)
        phone.tap("Trades")
        phone.pause(2000)
        // No open position may remain.
        assertTrue(phone.screen(), "Positions (0)" in phone.texts())
        phone.tap("Closed")
        phone.pause(2000)
        // EUR/USD: 20 points on 2 and the premium of 0.6 points on 2, US$41.20 at 0.79
        assertTrue(phone.screen(), position.dealId in phone.texts() && stop.toPlainString() in phone.texts() && "GBP-32.55" in phone.texts())
    }

    @Test
    fun `a trailing stop farther from the market than its distance and step is refused with why, and one within them is set`() {
        val (phone, position) = openPosition(1)
        phone.tap("Edit")
        phone.pause(1500)
        phone.choose("stopTypes", "Trailing")
        // Types the level with a trailing distance of 30 and a step of 5, so the stop may lie at
        // most 35 from the market, then submits.
        fun submit(level: BigDecimal) {
            phone.type("stopValue", level.toPlainString())
            phone.type("trailingDistance", "30")
            phone.type("trailingStep", "5")
            phone.pause(1500)
            phone.tap("Edit position")
        }
        // Reads the live bid each time it is called, because the backend's price moves.
        val bid = { synchronized(phone.backend.state) { phone.backend.state.markets.getValue(position.epic).bid } }
        // 60 below the bid is beyond 30 + 5 = 35, so the ticket must refuse it.
        submit(bid().subtract(BigDecimal(60)))
        // The message shows for a few seconds only
        val why = "The distance between the market and the stop must be lower than the distance plus the step"
        // Checks every 100 ms for about 5 s and passes as soon as the message appears.
        assertTrue(phone.screen(), (1..50).any { phone.pause(100); why in phone.texts() })

        val level = bid().subtract(BigDecimal(20)) // well within 35, as the price moves while the user types
        submit(level)
        phone.pause(3000)
        assertTrue(phone.screen(), "Deal confirmed" in phone.texts())
        // The backend stores exactly the level typed, with distance 30 and step 5.
        assertEquals("$level 30 5", synchronized(phone.backend.state) { "${position.stopLevel} ${position.trailingDistance} ${position.trailingIncrement}" })
        // Removes the position so its trailing stop cannot affect later tests.
        synchronized(phone.backend.state) { phone.backend.state.dealing.positions -= position }
    }

    @Test
    fun `a new deal shows its margin as the size is typed, places the position and shows its confirmation`() {
        val phone = loggedIn()
        phone.tap("buyButton")
        phone.pause(2000)
        phone.typeNumber("size", "2")
        // The margin figure starts with the pound sign, which matches the account's GBP currency.
        assertTrue(phone.screen(), (phone.find("primaryValueText") as TextView).text.startsWith("£"))

        phone.tap("Place deal")
        phone.pause(3000)

        assertTrue(phone.screen(), "Deal confirmed" in phone.texts())
        // The confirmation shows direction and size on consecutive lines.
        assertTrue(phone.screen(), phone.texts().any { it.contains("Direction: BUY\nSize: 2") })
        val position = synchronized(phone.backend.state) { phone.backend.state.dealing.positions.single() }
        // The stored position is on the EUR/USD epic that the first buy button opened, a buy of 2.
        assertEquals("CS.D.EURUSD.CFD.IP BUY 2", "${position.epic} ${position.direction} ${position.size}")
    }

    @Test
    fun `a working order placed from the new order tab with its stop, limit and good-till waits in the orders list`() {
        val phone = Phone().launch()
        // Clears orders before login so that single() below finds only this one.
        synchronized(phone.backend.state) { phone.backend.state.dealing.orders.clear() }
        phone.type("username", "demo")
        phone.type("password", "password1")
        phone.tap("login")
        phone.pause(3000)
        phone.tap("buyButton")
        phone.pause(2000)
        phone.tap("New order")
        phone.pause(2000)
        phone.type("orderLevel", "1.05")
        phone.type("size", "2")
        phone.type("stopValue", "20")
        phone.type("limitValue", "30")
        // Picks a good-till date and time, accepting each picker with OK; the stored date is
        // checked below to lie in the future.
        phone.tap("goodTill")
        phone.tap("Pick a date and time")
        phone.pause(500)
        phone.tap("OK")
        phone.tap("OK")
        phone.pause(1500)
        assertTrue(phone.screen(), (phone.find("primaryValueText") as TextView).text.startsWith("£"))

        phone.tap("Place limit order")
        phone.pause(3000)
        assertTrue(phone.screen(), "Deal confirmed" in phone.texts())
        val order = synchronized(phone.backend.state) { phone.backend.state.dealing.orders.single() }
        // The backend stores a buy LIMIT at 1.05 for 2, with the stop and limit kept as distances
        // of 20 and 30.
        assertEquals("BUY LIMIT 1.05 2 20 30", "${order.direction} ${order.type} ${order.level} ${order.size} ${order.stopDistance} ${order.limitDistance}")
        assertTrue(order.goodTillDate!! > System.currentTimeMillis())

        phone.tap("OK")
        phone.tap("Trades")
        phone.pause(2000)
        // The orders tab's title is matched by its prefix, since it carries more than the word.
        phone.tap(phone.texts().first { it.startsWith("Orders") })
        phone.pause(1000)
        // The orders list shows the level to five decimals, as 1.05000.
        assertTrue(phone.screen(), "1.05000" in phone.texts())
        synchronized(phone.backend.state) { phone.backend.state.dealing.orders -= order }
    }

    @Test
    fun `a working order edited from the orders list takes its new level and stop, then is deleted after the question`() {
        val phone = Phone().launch()
        // Seeds one sell LIMIT order of 3 at 8123.4 on the epic before login, replacing any other
        // orders.
        val order = synchronized(phone.backend.state) {
            val dealing = phone.backend.state.dealing
            dealing.orders.clear()
            WorkingOrder(dealing.newDealId(), "ABC12", "IX.D.FTSE.DAILY.IP", "SELL", BigDecimal(3), BigDecimal("8123.4"), "LIMIT", System.currentTimeMillis())
                .also { dealing.orders += it }
        }
        phone.type("username", "demo")
        phone.type("password", "password1")
        phone.tap("login")
        phone.pause(3000)
        phone.tap("Trades")
        phone.pause(2000)
        phone.tap(phone.texts().first { it.startsWith("Orders") })
        phone.pause(1000)
        phone.tap("8123.4")
        phone.pause(3000)
        phone.tap("Edit")
        phone.pause(1500)
        phone.type("orderLevel", "8200")
        phone.type("stopValue", "40")
        phone.pause(1500)
        phone.tap("Edit order")
        phone.pause(3000)
        assertTrue(phone.screen(), "Deal confirmed" in phone.texts())
        // The seeded order object must show the new level and stop distance.
        assertEquals("8200 40", synchronized(phone.backend.state) { "${order.level} ${order.stopDistance}" })

        phone.tap("OK")
        phone.pause(2000)
        // After the edit, the row is found by the text of its new level.
        phone.tap(phone.texts().first { it.startsWith("8200") })
        phone.pause(3000)
        phone.tap("Edit")
        phone.pause(1500) // the pager scrolls to the tab
        // delete opens a question, and Delete confirms it.
        phone.tap("delete")
        phone.tap("Delete")
        phone.pause(3000)
        assertTrue(phone.screen(), "Deal confirmed" in phone.texts())
        assertTrue(synchronized(phone.backend.state) { phone.backend.state.dealing.orders.none { it.dealId == order.dealId } })
    }

    @Test
    fun `a ticket tells what is wrong with its size, and a deal on an account without funds is refused with a way to deposit`() {
        val phone = Phone().launch()
        // Finds account ABC12 among all clients and keeps its balance so it can be restored.
        val account = synchronized(phone.backend.state) { phone.backend.state.clients.flatMap { it.accounts }.first { it.id == "ABC12" } }
        val balance = account.balance
        phone.type("username", "demo")
        phone.type("password", "password1")
        phone.tap("login")
        phone.pause(3000)
        phone.tap("buyButton")
        phone.pause(2000)
        phone.typeNumber("size", "0.1")
        phone.tap("Place deal")
        phone.pause(1500)
        // 0.1 is under this market's minimum size of 0.5.
        assertTrue(phone.screen(), "Please enter a size of at least 0.5" in phone.texts())

        // Clears positions and makes the balance negative, so the next deal is refused for lack of
        // funds.
        synchronized(phone.backend.state) { phone.backend.state.dealing.positions.clear(); account.balance = BigDecimal("-100") }
        phone.typeNumber("size", "1")
        phone.tap("Place deal")
        phone.pause(3000)
        // The balance is restored before asserting, so a failure does not leave the account
        // unfunded for later tests.
        synchronized(phone.backend.state) { account.balance = balance }
        assertTrue(phone.screen(), "Deal rejected" in phone.texts() && "Your account needs funds now before you can deal" in phone.texts())
        // The rejection offers a deposit, and that opens the payments screen.
        phone.tap("Deposit funds")
        phone.pause(2000)
        assertEquals(phone.screen(), PaymentsTabsActivity::class.java, phone.activity.javaClass)
    }

    @Test
    fun `a close ticket whose position was closed elsewhere says so and closes`() {
        val (phone, position) = openPosition(1)
        phone.tap("Close")
        phone.pause(1500)
        // The position is closed from another device of the client, with the app's session
        val cst = synchronized(phone.backend.state) { phone.backend.state.sessions.values.last { it.accountId == "ABC12" }.cst }
        (URL("${phone.backend.url}/deal/v3/orders/positions/otc").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("CST", cst)
            setRequestProperty("_method", "DELETE")
            setRequestProperty("Content-Type", "application/json")
            outputStream.write("""{"dealId":"${position.dealId}","size":1,"direction":"SELL"}""".toByteArray())
            // Reading responseCode sends the request, and the backend must accept it.
            assertEquals(200, responseCode)
        }
        phone.pause(3000)
        // The close ticket that is still open reports that the position is gone; OK then returns
        // to home.
        assertTrue(phone.screen(), "This position is no longer open." in phone.texts())
        phone.tap("OK")
        phone.pause(1000)
        assertEquals(HomeActivity::class.java, phone.activity.javaClass)
    }

    @Test
    fun `with advanced options on and force open chosen, a buy opens beside a held sell at points through the price`() {
        val phone = Phone().launch()
        // Under the lock, turns on the feature flag, shows force open with force open itself off,
        // and seeds a sell of 1 on EUR/USD at 1.08.
        val sell = synchronized(phone.backend.state) {
            val state = phone.backend.state
            state.clients.first { it.username == "demo" }.features["ALIGN_NWTP_DEAL_SETTINGS"] = true
            state.dealPreferences["CLIENT1"] = mutableMapOf("showForceOpen" to true, "forceOpen" to false)
            state.dealing.positions.clear()
            Position(state.dealing.newDealId(), "ABC12", "CS.D.EURUSD.CFD.IP", "SELL", BigDecimal(1), BigDecimal("1.08"), System.currentTimeMillis())
                .also { state.dealing.positions += it }
        }
        phone.type("username", "demo")
        phone.type("password", "password1")
        phone.tap("login")
        phone.pause(3000)
        phone.tap("Account")
        phone.pause(1000)
        phone.tap("Settings")
        phone.pause(1000)
        phone.tap("Deal settings")
        phone.pause(2000)
        phone.tap("Advanced dealing options")
        phone.tap("showAdvancedOptionsSwitch")
        // Backs out of the three settings screens to home.
        repeat(3) { phone.back() }
        phone.tap("Markets")
        phone.pause(1000)
        phone.tap("buyButton")
        phone.pause(2000)
        phone.typeNumber("size", "1")
        // Force open keeps the buy from netting off against the sell already held.
        phone.tap("Force open")
        // The buy is placed as points through the current price, 5 points.
        phone.choose("dealOrderTypeSpinner", "Points through current price")
        phone.type("pointsThrough", "5")
        phone.pause(1500)
        phone.tap("Place deal")
        // under load the confirmation can take longer than the others' three seconds
        repeat(30) { if ("Deal confirmed" !in phone.texts()) phone.pause(500) }

        // Removes the flag, the preferences and every position in the same locked block that
        // snapshots the positions, so later tests start without them even if an assertion below
        // fails.
        val positions = synchronized(phone.backend.state) {
            phone.backend.state.run { clients.first { it.username == "demo" }.features.remove("ALIGN_NWTP_DEAL_SETTINGS"); dealPreferences.remove("CLIENT1") }
            phone.backend.state.dealing.positions.toList().also { phone.backend.state.dealing.positions.clear() }
        }
        assertTrue(phone.screen(), "Deal confirmed" in phone.texts())
        // Both positions stay open, the seeded sell first and then the new buy, instead of one
        // netting off the other.
        assertEquals(listOf("SELL 1", "BUY 1"), positions.map { "${it.direction} ${it.size}" })
        assertTrue(sell in positions)
        phone.tap("OK")
        phone.pause(1000)
        assertEquals(phone.screen(), HomeActivity::class.java, phone.activity.javaClass)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = Phone.pointAppAtBackend()
    }
}
