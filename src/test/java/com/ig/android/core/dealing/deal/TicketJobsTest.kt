/*
 * Robolectric UI tests that drive a simulated phone from login through the watchlist, trades list
 * and deal tickets, then check both the screens and the backend's in-memory state. Each test
 * builds a Phone and may seed positions, orders or markets in `phone.backend.state`, changing that
 * state only while holding its lock. It then logs in by typing credentials and tapping, and taps
 * views by id or visible text, pausing after each step so the screens can settle. Assertions read
 * pager page titles, visible texts, the top activity's class and the backend's collections. Tests
 * clear or remove what they seed or place, several of them in `finally` blocks.
 */
package com.ig.android.core.dealing.deal

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.webkit.WebView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.ig.android.core.app.IgApplication
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.chart.presentation.FullscreenDealingChartActivity
import com.ig.android.core.dealing.deal.mtf.deal.MtfDealContainerActivity
import com.ig.android.core.dealing.news.scrollTabsTo
import host.Phone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Position
import stubs.backend.addKnockouts
import java.math.BigDecimal

/** The deal tickets' jobs from the start: log in, a market from the watchlist, its deal screen's tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IgApplication::class)
class TicketJobsTest {
    /**
     * Declared through its getter so JUnit 4 can see it as a rule; it wraps each test method in
     * this class.
     */
    @get:Rule
    val closing = Phone.Closing()

    /**
     * Launches the app and signs in with the fixed password, waiting 3000 after the tap. The
     * default user is "demo", and the turbo tests pass "turbos". `apply` returns the logged-in
     * Phone itself.
     */
    private fun loggedIn(username: String = "demo") = Phone().launch().apply {
        type("username", username)
        type("password", "password1")
        tap("login")
        pause(3000)
    }

    /** The chart page's view in the top activity. */
    private fun Phone.chart(): WebView = (activity.findViewById<ViewGroup>(R.id.chartContainer)).getChildAt(0) as WebView

    @Test
    fun `market details show the chart from the backend's address, its statistics and buttons, and the chart goes full screen`() {
        val phone = loggedIn()
        phone.tap("EUR/USD")
        phone.pause(2000)
        val pager = phone.find("dealTabsPager") as ViewPager
        // A market opened from the watchlist lands on the Details tab first; `phone.screen()` is
        // the failure message in every assertion.
        assertEquals(phone.screen(), "Details", pager.adapter!!.getPageTitle(pager.currentItem))
        assertTrue(phone.screen(), "Currency: USD" in phone.texts())
        val chart = phone.chart()
        // The loaded URL is passed as the failure message, so a mismatch prints the address the
        // chart actually loaded.
        assertTrue(shadowOf(chart).lastLoadedUrl, shadowOf(chart).lastLoadedUrl.startsWith("${phone.backend.url}/charts/index.html?site=igi"))

        // The page's full-screen button, as the page reports it
        val page = shadowOf(chart).getJavascriptInterface("JsInterface")
        // Calls `handleUrl` by reflection on the object registered under "JsInterface", which is
        // the same entry point the page itself uses. The query carries JSON with `isFullscreen`
        // set to true.
        page.javaClass.getMethod("handleUrl", String::class.java).invoke(page, "chart/fullscreen?data={\"isFullscreen\":true}")
        phone.pause(2000)
        assertEquals(phone.screen(), FullscreenDealingChartActivity::class.java, phone.activity.javaClass)
        // The full-screen activity shows the very same WebView instance, moved into its own chart
        // container.
        assertEquals(chart, phone.chart())
        phone.back()
        phone.pause(1000)
        // After going back, that same WebView is once more the chart in the deal screen's
        // container.
        assertEquals(phone.screen(), chart, phone.chart())

        phone.tap("Buy")
        phone.pause(1500)
        // Buy on the details page switches the pager to the New deal tab.
        assertEquals(phone.screen(), "New deal", pager.adapter!!.getPageTitle(pager.currentItem))
    }

    @Test
    fun `an open position's details show its market's chart and the buttons that deal on it`() {
        val phone = Phone().launch()
        // Replaces every position with one, so the trades list shows a single row: a BUY of size 1
        // opened at 7600.0 at the current time.
        synchronized(phone.backend.state) {
            val dealing = phone.backend.state.dealing
            dealing.positions.clear()
            dealing.positions += Position(dealing.newDealId(), "ABC12", "IX.D.FTSE.DAILY.IP", "BUY", BigDecimal.ONE, BigDecimal("7600.0"), System.currentTimeMillis())
        }
        phone.type("username", "demo")
        phone.type("password", "password1")
        phone.tap("login")
        phone.pause(3000)
        phone.tap("Trades")
        phone.pause(3000)
        // The position row is found by its opening level's text.
        phone.tap("7600.0")
        phone.pause(2000)
        val pager = phone.find("dealTabsPager") as ViewPager
        assertEquals(phone.screen(), "Position", pager.adapter!!.getPageTitle(pager.currentItem))
        assertTrue(phone.screen(), "Opening: 7600.0" in phone.texts())
        assertTrue(shadowOf(phone.chart()).lastLoadedUrl.startsWith("${phone.backend.url}/charts/"))
        phone.tap("Sell")
        phone.pause(1500)
        // Sell on an open long position opens the Close tab rather than a new deal.
        assertEquals(phone.screen(), "Close", pager.adapter!!.getPageTitle(pager.currentItem))
    }

    @Test
    fun `a Japanese FX client's aggregated position deals from the quick deal after its disclaimer and from the FX ticket`() {
        val phone = Phone().launch()
        // `apply` returns the live positions list itself, so `sizes()` later sees positions the
        // app adds through the backend.
        val positions = synchronized(phone.backend.state) {
            phone.backend.state.dealing.positions.apply {
                clear()
                this += Position(phone.backend.state.dealing.newDealId(), "FXD01", "CS.D.EURUSD.CFD.IP", "BUY", BigDecimal.ONE, BigDecimal("1.08000"), 0)
            }
        }
        // Reads each position's size as an Int under the lock; for example, after the quick deal
        // of 2 the list is [1, 2].
        fun sizes() = synchronized(phone.backend.state) { positions.map { it.size.toInt() } }
        phone.type("username", "fxdemo")
        phone.type("password", "password1")
        phone.tap("login")
        phone.pause(3000)
        phone.tap("Trades")
        phone.pause(3000)
        // For this client the row shows the level with an "(avg)" suffix, as an aggregated
        // position.
        phone.tap("1.08000 (avg)")
        phone.pause(2000)

        // The tab strip scrolls first, so the Quick deal tab is on screen before it is tapped.
        phone.scrollTabsTo("Quick deal")
        phone.tap("Quick deal")
        phone.pause(1500)
        // The disclaimer is up before the size can be entered, and OK dismisses it.
        assertTrue(phone.screen(), phone.texts().any { it.startsWith("Quick deals are placed at once") })
        phone.tap("OK")
        phone.type("size", "2")
        phone.pause(1500)
        phone.tap("buyButton")
        phone.pause(3000)
        // The quick deal adds a second position of 2 instead of growing the existing one.
        assertEquals(phone.screen(), listOf(1, 2), sizes())

        phone.tap("FX ticket")
        phone.pause(1500)
        // The risk management switch is turned before the direction and size are set.
        phone.tap("riskManagementSwitch")
        phone.tap("buyButton")
        phone.type("size", "3")
        phone.pause(1500)
        phone.tap("submit")
        phone.pause(3000)
        // The FX ticket's deal of 3 adds a third position, giving [1, 2, 3].
        assertEquals(phone.screen(), listOf(1, 2, 3), sizes())
    }

    @Test
    fun `an FX client's ticket tabs place an IFD order and close the position through the close tab`() {
        val phone = Phone().launch()
        // The collections are captured once, and each change or read of them below happens inside
        // the lock.
        val dealing = phone.backend.state.dealing
        synchronized(phone.backend.state) {
            dealing.orders.clear()
            dealing.positions.clear()
            dealing.positions += Position(dealing.newDealId(), "FXD01", "CS.D.EURUSD.CFD.IP", "BUY", BigDecimal.ONE, BigDecimal("1.08000"), 0)
        }
        phone.type("username", "fxdemo")
        phone.type("password", "password1")
        phone.tap("login")
        phone.pause(3000)
        phone.tap("Trades")
        phone.pause(3000)
        phone.tap("1.08000 (avg)")
        phone.pause(2000)
        phone.tap("FX ticket")
        phone.pause(1500)

        phone.tap("fxNormalOrderType")
        phone.pause(1000)
        // The normal order type shows a level field but no stop field.
        assertTrue(phone.screen(), phone.find("orderLevel") != null && phone.find("stopValue") == null)
        phone.tap("fxIfoOrderType")
        phone.pause(1000)
        // The IFO type shows both the stop and the limit fields.
        assertTrue(phone.screen(), phone.find("stopValue") != null && phone.find("limitValue") != null)
        phone.tap("fxIfdOrderType")
        phone.pause(1000)
        phone.tap("buyButton")
        // The IFD order: buy at level 1.05, size 2, stop distance 20.
        phone.type("orderLevel", "1.05")
        phone.type("size", "2")
        phone.type("stopValue", "20")
        phone.pause(1500)
        phone.tap("submit")
        phone.pause(3000)
        val order = synchronized(phone.backend.state) { dealing.orders.single() }
        // Fields are joined into one string, so a single assertion checks them all; a null limit
        // distance prints as "null".
        assertEquals(phone.screen(), "BUY LIMIT 1.05 2 20 null", "${order.direction} ${order.type} ${order.level} ${order.size} ${order.stopDistance} ${order.limitDistance}")
        phone.tap("OK")

        phone.tap("1.08000 (avg)")
        phone.pause(2000)
        phone.tap("Close")
        phone.pause(1500)
        // Closing 1 of a position of size 1 closes it fully, so no positions remain.
        phone.type("closingSize", "1")
        phone.pause(1000)
        phone.tap("Close position")
        phone.pause(3000)
        assertTrue(phone.screen(), "Deal confirmed" in phone.texts())
        assertEquals(phone.screen(), 0, synchronized(phone.backend.state) { dealing.positions.size })
        // Removes the order placed above.
        synchronized(phone.backend.state) { dealing.orders.clear() }
    }

    @Test
    fun `a turbos client's long turbos of a market list the turbos under it and one opens its order ticket`() {
        val phone = loggedIn("turbos")
        // Walks up the parents of the "FTSE 100" view until one contains a long turbo button, then
        // clicks the first one found. The sequence ends at the first parent that is not a View.
        generateSequence(phone.find("FTSE 100")) { it.parent as? View }.mapNotNull { it.findViewById<View>(R.id.longTurboButton) }.first().performClick()
        phone.pause(4000)
        val items = phone.activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.items)
        // The backend lists three turbos for this market.
        assertEquals(phone.screen(), 3, items.adapter!!.itemCount)
        // Each row as tall as its content: more than one turbo shows at once
        assertTrue(phone.screen(), items.childCount > 1)
        items.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        phone.pause(3000)
        assertEquals(phone.screen(), MtfDealContainerActivity::class.java, phone.activity.javaClass)
        // With no holdings in this turbo, the ticket shows "0" current positions.
        assertEquals("0", phone.activity.findViewById<TextView>(R.id.currentPositions).text.toString())
        assertTrue(phone.activity.findViewById<View>(R.id.submit).isShown)
        // The turbo's streamed price on its buy button, and its reference market's
        assertTrue(phone.screen(), phone.activity.findViewById<View>(R.id.buyButton).findViewById<TextView>(R.id.price).text.matches(Regex("\\d+\\.\\d\\d")))
        assertTrue(phone.screen(), phone.activity.findViewById<TextView>(R.id.referencePrice).text.isNotEmpty())
        // The turbo info dialog from the ticket's header
        phone.tap("turboInfoIcon")
        phone.pause(2000)
        assertTrue(phone.screen(), phone.texts().any { it.startsWith("DE000TRB") })
        phone.tap("close")
        phone.pause(1000)
        // A limit under the market rests as a working order, placed through its preview
        phone.activity.findViewById<android.widget.Spinner>(R.id.orderTypes).setSelection(2)
        phone.pause(1000)
        phone.type("orderLevel", "1.00")
        phone.type("size", "5")
        phone.pause(1500)
        phone.tap("submit")
        phone.pause(2000)
        // The checkbox only appears on the preview, so finding it shows the preview is up.
        assertTrue(phone.screen(), phone.find("notShowPreviewCheckBox") != null)
        // The preview's costs, as the stand-in estimates them
        val costs = listOf("consideration", "commission", "totalCost").map { phone.find(it)!!.findViewById<TextView>(R.id.value).text.toString() }
        // 5 units at 1.00 make a consideration of £5.00; with £0.00 commission, the total is
        // £5.00.
        assertEquals(phone.screen(), listOf("£5.00", "£0.00", "£5.00"), costs)
        // Submitting on the preview places the order.
        phone.tap("submit")
        phone.pause(3000)
        val orders = phone.backend.state.mtfOrders
        // The backend stores the quantity of 5 as 5.0.
        assertEquals(phone.screen(), listOf(BigDecimal("5.0")), orders.map { it.quantity })
        assertTrue(phone.screen(), "Order received" in phone.texts())
        // Removes the placed order.
        synchronized(phone.backend.state) { orders.clear() }
    }

    @Test
    fun `back closes a turbos client's order ticket, then the turbos list`() {
        val phone = loggedIn("turbos")
        generateSequence(phone.find("FTSE 100")) { it.parent as? View }.mapNotNull { it.findViewById<View>(R.id.longTurboButton) }.first().performClick()
        phone.pause(4000)
        phone.activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.items).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        phone.pause(3000)
        assertEquals(phone.screen(), MtfDealContainerActivity::class.java, phone.activity.javaClass)
        // The first back closes only the order ticket, leaving the turbos list on top.
        phone.back()
        assertEquals(phone.screen(), com.ig.android.core.dealing.deal.mtf.MtfMarketContainerActivity::class.java, phone.activity.javaClass)
        phone.back()
        // The second back returns to the home screen.
        assertEquals(phone.screen(), com.ig.android.core.app.presentation.HomeActivity::class.java, phone.activity.javaClass)
    }

    @Test
    fun `a turbos client's working order opens its modify ticket, which moves its level through the preview`() {
        val phone = Phone().launch()
        val state = phone.backend.state
        // Seeds a BUY LIMIT working order of 5 at 1.00 that is good till cancelled; `also` adds it
        // to the backend and returns it for the checks and cleanup.
        val order = synchronized(state) {
            stubs.backend.MtfApi.Order(state.dealing.newDealId(), "CR-MOD", "MTF01", "MT.IX.D.FTSE.DAILY.IP.L1", "BUY",
                BigDecimal(5), BigDecimal("1.00"), "LIMIT", "GOOD_TILL_CANCELLED").also { state.mtfOrders += it }
        }
        try {
            phone.type("username", "turbos")
            phone.type("password", "password1")
            phone.tap("login")
            phone.pause(3000)
            phone.tap("Trades")
            phone.pause(2000)
            // Tab labels are matched by prefix, because they can carry a count, as in "Positions
            // (1)".
            phone.tap(phone.texts().first { it.startsWith("Orders") })
            phone.pause(1000)
            phone.tap(phone.texts().first { it.startsWith("FTSE 100 Turbo Long") })
            phone.pause(3000)
            // The ticket's summary counts the seeded order's 5 on the buy side.
            assertEquals(phone.screen(), "Buy 5 / Sell 0", phone.activity.findViewById<TextView>(R.id.workingOrders).text.toString())
            phone.type("orderLevel", "1.10")
            phone.pause(1500)
            // Update shows the preview, and submit there sends the amendment.
            phone.tap("updateOrderButton")
            phone.pause(2000)
            phone.tap("submit")
            phone.pause(3000)
            assertTrue(phone.screen(), "Order amended" in phone.texts())
            // The backend holds the amended price as 1.1.
            assertEquals("1.1", synchronized(state) { order.price.toPlainString() })
        } finally {
            // Removes the seeded order even when an assertion above fails.
            synchronized(state) { state.mtfOrders.remove(order) }
        }
    }

    @Test
    fun `a turbos client's market order fills into a position on the positions list, which sells it again, and both trades are in the history`() {
        val phone = loggedIn("turbos")
        val state = phone.backend.state
        /** Places a market order of 3 through the open ticket's preview. */
        fun deal() {
            phone.type("size", "3")
            phone.pause(1500)
            // The first submit opens the preview and the second places the order.
            phone.tap("submit")
            phone.pause(2000)
            phone.tap("submit")
            phone.pause(3000)
            assertTrue(phone.screen(), "Order filled" in phone.texts())
            phone.tap("OK")
            phone.pause(500)
        }
        try {
            generateSequence(phone.find("FTSE 100")) { it.parent as? View }.mapNotNull { it.findViewById<View>(R.id.longTurboButton) }.first().performClick()
            phone.pause(4000)
            phone.activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.items).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            phone.pause(3000)
            deal()
            // Finishes the top activity one at a time until the home screen is on top.
            while (phone.activity !is com.ig.android.core.app.presentation.HomeActivity) phone.activity.finish().also { phone.pause(500) }
            phone.tap("Trades")
            phone.pause(2000)
            phone.tap(phone.texts().first { it.startsWith("Positions") })
            phone.pause(2000)
            // The list shows one position with a signed quantity of +3.
            assertTrue(phone.screen(), "Positions (1)" in phone.texts() && "+3" in phone.texts())

            phone.tap(phone.texts().first { it.startsWith("FTSE 100 Turbo Long") })
            phone.pause(3000)
            assertEquals(phone.screen(), "3", phone.activity.findViewById<TextView>(R.id.currentPositions).text.toString())
            // Sell sets the ticket's direction, so the deal of 3 closes the whole position of 3.
            phone.tap("sellButton")
            deal()
            assertEquals(phone.screen(), 0, synchronized(state) { state.mtfPositions.size })

            while (phone.activity !is com.ig.android.core.app.presentation.HomeActivity) phone.activity.finish().also { phone.pause(500) }
            phone.tap("Account")
            phone.pause(1000)
            phone.tap("History")
            phone.pause(1000)
            phone.tap("historySubmit")
            phone.pause(2000)
            // The history lists both fills, the buy as +3.0 and the sell as -3.0.
            assertTrue(phone.screen(), "TRADE +3.0" in phone.texts() && "TRADE -3.0" in phone.texts())
        } finally {
            // Clears the turbo positions and every TRADE entry in the history, whatever the
            // outcome.
            synchronized(state) { state.mtfPositions.clear(); state.history.removeIf { it.type == "TRADE" } }
        }
    }

    @Test
    fun `a bull knockout's panel and ticket place a position at another level picked in the levels dialog`() {
        val phone = Phone().launch()
        val state = phone.backend.state
        // Clears positions and adds knockout markets for the FTSE epic; the returned list gives
        // the expected epic and the markets to remove at the end.
        val knockouts = synchronized(state) {
            state.dealing.positions.clear()
            state.addKnockouts("IX.D.FTSE.DAILY.IP", BigDecimal(50), BigDecimal("0.6"))
        }
        try {
            phone.type("username", "demo")
            phone.type("password", "password1")
            phone.tap("login")
            phone.pause(3000)
            phone.tap("searchMarkets")
            phone.type("searchInput", "Bull knockout")
            phone.pause(1500)
            phone.tap("FTSE 100 Bull knockout")
            phone.pause(2000)
            val panel = phone.find("knockoutsPanelContainer")!!
            assertEquals(phone.screen(), "FTSE 100 Bull knockout", panel.findViewById<TextView>(R.id.marketName).text.toString())

            phone.tap("New deal")
            phone.pause(1500)
            // A lambda, so each call rereads the field's current text.
            val level = { (phone.find("knockoutLevel") as TextView).text.toString() }
            val shown = level()
            phone.tap("knockoutLevel")
            phone.pause(1000)
            val picker = phone.find("knockoutLevelPicker") as NumberPicker
            // The picker opens on the level the ticket was showing.
            assertEquals(phone.screen(), shown, picker.displayedValues[picker.value])
            // The expected pick is the picker's next value, one step forward.
            val next = picker.displayedValues[picker.value + 1]
            // The wheel turns as the window draws its frames
            picker.accessibilityNodeProvider.performAction(View.NO_ID, AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null)
            phone.pause(500)
            phone.tap("OK")
            val picked = level()
            assertEquals(phone.screen(), next, picked)
            phone.type("size", "2")
            phone.pause(1500)
            phone.tap("submit")
            phone.pause(3000)
            val placed = synchronized(state) { state.dealing.positions.map { Triple(it.epic, it.size.toInt(), it.knockoutLevel?.toPlainString()) } }
            // Exactly one position is placed, on the first knockout's epic, with size 2 and the
            // picked knockout level.
            assertEquals(phone.screen(), listOf(Triple(knockouts[0].epic, 2, picked)), placed)
        } finally {
            // Clears positions and removes each added knockout market by its epic.
            synchronized(state) { state.dealing.positions.clear(); knockouts.forEach { state.markets.remove(it.epic) } }
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = Phone.pointAppAtBackend()
    }
}
