/*
 * Drives the whole app on a Robolectric Phone against a backend shared by every test in the class,
 * with a remote-dealing flag added to the feature resources the backend hands out. Most tests log
 * in as trader, work the deal tickets by tapping and typing into views found by id or text, then
 * check what the screen shows, the backend's dealing state, and the list of remote dealer service
 * methods the backend records as served. Because the backend is shared, any test that adds
 * positions, orders, markets or accounts registers an undo in `seeded`, and the feature resources
 * are cleared after each test. The pauses give the app time for its network calls and streams to
 * settle.
 */
package com.ig.mobile

import android.widget.TextView
import com.ig.android.core.app.IgApplication
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.tabs.DealingContainerActivity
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
import stubs.backend.Account
import stubs.backend.Market
import stubs.backend.Position
import stubs.backend.WorkingOrder
import stubs.backend.addKnockouts
import java.math.BigDecimal

/** Remote dealing from the start: the remote-dealing flag as Swrve hands it to the app, then a deal ticket from the watchlist. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IgApplication::class)
class GrpcJobsTest {
    @get:Rule
    val closing = Phone.Closing()

    /** The remote-dealing flag in what the Swrve stand-in hands out. */
    private fun Phone.flagOn() = apply {
        // The entry with uid GRPC-DEALING and enabled "true" is what the tests below treat as the
        // flag being on. It is written under the state's lock, like the other state changes here.
        synchronized(backend.state) { backend.state.swrveResources += mapOf("uid" to "GRPC-DEALING", "enabled" to "true") }
    }

    /**
     * Logs in, waits 3 s, then clears the served list, so assertions see only the dealer calls
     * made after login.
     */
    private fun loggedInWithRemoteDealing(username: String) = Phone().flagOn().launch().apply {
        type("username", username)
        type("password", "password1")
        tap("login")
        pause(3000)
        backend.remoteDealing.served.clear()
    }

    /** The Swrve stand-in hands the flag out no more to the tests after these. */
    @After
    fun flagOff() = synchronized(Phone.startedBackend.state) { Phone.startedBackend.state.swrveResources.clear() }

    /** What a test seeded into the shared stand-in, taken out again after it. */
    private val seeded = mutableListOf<() -> Unit>()

    @After
    fun unseed() = seeded.forEach { it() }

    @Test
    fun `with the flag on a deal placed from the watchlist runs over the dealer services`() {
        val phone = loggedInWithRemoteDealing("trader")
        phone.tap("buyButton")
        phone.pause(2000)
        phone.type("size", "2")
        phone.pause(1500)
        // After size 2 is typed, the ticket's primary value must be shown in pounds before
        // submitting.
        assertTrue(phone.screen(), (phone.find("primaryValueText") as TextView).text.startsWith("£"))
        phone.tap("submit")
        phone.pause(3000)

        assertTrue(phone.screen(), "Deal confirmed" in phone.texts())
        // single throws unless exactly one position exists on LIV01, which also checks that no
        // duplicate was placed.
        val position = synchronized(phone.backend.state) { phone.backend.state.dealing.positions.single { it.accountId == "LIV01" } }
        assertEquals("CS.D.EURUSD.CFD.IP BUY 2", "${position.epic} ${position.direction} ${position.size}")
        val served = phone.backend.remoteDealing.served.toList()
        // All five MarketDealerService methods must have been served; other methods may appear as
        // well.
        assertTrue(served.toString(), served.containsAll(listOf("MarketData", "Rates", "Validation", "CreatePositionInput", "CreatePositionExecute").map { "com.ig.mobile.MarketDealerService/$it" }))
    }

    @Test
    fun `a deal beyond the account's funds comes back rejected from the dealer services`() {
        val phone = loggedInWithRemoteDealing("trader")
        phone.tap("buyButton")
        phone.pause(2000)
        // A size of 100000 is beyond the account's funds; the rejection must come back and no
        // position may be created.
        phone.type("size", "100000")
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

        // A demo login keeps the local DealingContainerActivity, and the dealer services serve
        // nothing at all.
        assertEquals(phone.screen(), DealingContainerActivity::class.java, phone.activity.javaClass)
        assertEquals(emptyList<String>(), phone.backend.remoteDealing.served.toList())
    }

    /** Logs in as trader holding one position on the live account, in FTSE 100, and opens it from the trades tab. */
    private fun openPosition(size: Int): Pair<Phone, Position> {
        val phone = Phone()
        val positions = phone.backend.state.dealing.positions
        // Takes out every existing position and keeps a copy, so the trades tab lists only the one
        // seeded here; the undo at the next step puts them back.
        val held = synchronized(phone.backend.state) { positions.toList().also { positions.clear() } }
        val position = synchronized(phone.backend.state) {
            // The seeded position has an open level of 7600.0, which is the text tapped later to
            // open it.
            Position(phone.backend.state.dealing.newDealId(), "LIV01", "IX.D.FTSE.DAILY.IP", "BUY", BigDecimal(size), BigDecimal("7600.0"), System.currentTimeMillis())
                .also { positions += it }
        }
        seeded += { synchronized(phone.backend.state) { positions.clear(); positions += held } }
        phone.flagOn().launch()
        phone.type("username", "trader")
        phone.type("password", "password1")
        phone.tap("login")
        phone.pause(3000)
        phone.backend.remoteDealing.served.clear()
        phone.tap("Trades")
        phone.pause(3000)
        phone.tap("7600.0")
        phone.pause(2000)
        return phone to position
    }

    @Test
    fun `with the flag on closing part of a position from the trades tab runs over the position dealer`() {
        val (phone, position) = openPosition(3)
        phone.tap("Close")
        phone.pause(1500)
        phone.type("closingSize", "1")
        phone.pause(1000)
        phone.tap("Close position")
        phone.pause(3000)

        assertTrue(phone.screen(), "Deal confirmed" in phone.texts())
        // Closing 1 of 3 leaves 2. The check reads the same Position object that the backend
        // changes.
        assertEquals(BigDecimal(2), synchronized(phone.backend.state) { position.size })
        assertTrue(phone.backend.remoteDealing.served.toString(), "com.ig.mobile.PositionDealerService/ClosePositionExecute" in phone.backend.remoteDealing.served)
    }

    @Test
    fun `with the flag on the close ticket streams the closing profit and loss while the round-trip ping runs`() {
        val (phone, position) = openPosition(3)
        phone.tap("Close")
        phone.pause(1500)
        phone.type("closingSize", "1")
        phone.pause(2500)

        // Exactly one closing profit-and-loss line may be shown.
        val shown = phone.texts().single { it.startsWith("Closing profit/loss: ") }
        val market = synchronized(phone.backend.state) { phone.backend.state.markets.getValue(position.epic) }
        val expected = synchronized(phone.backend.state) { market.bid.subtract(position.openLevel) }
        // The shown amount is parsed after the "£" with commas removed, so "£1,234.50" becomes
        // 1234.50. It must lie within 30 of bid − open level, because prices keep moving between
        // the screen and the check.
        assertTrue("$shown vs $expected", BigDecimal(shown.substringAfter("£").replace(",", "")).subtract(expected).abs() < BigDecimal(30))
        // The round-trip ping must have recorded at least one measurement.
        assertTrue(phone.backend.remoteDealing.measured.get() > 0)
    }

    @Test
    fun `with the flag on editing a position's stop and limit runs over the position dealer`() {
        val (phone, position) = openPosition(1)
        phone.tap("Edit")
        phone.pause(1500)
        phone.type("stopValue", "7500")
        phone.type("limitValue", "7800")
        phone.pause(1500)
        phone.tap("Edit position")
        phone.pause(3000)

        assertTrue(phone.screen(), "Deal confirmed" in phone.texts())
        // The stop and limit levels are stored exactly as typed.
        assertEquals("7500 7800", synchronized(phone.backend.state) { "${position.stopLevel} ${position.limitLevel}" })
        assertTrue(phone.backend.remoteDealing.served.toString(), "com.ig.mobile.PositionDealerService/EditPositionExecute" in phone.backend.remoteDealing.served)
    }

    @Test
    fun `with the flag on a working order placed from the watchlist's new order tab runs over the dealer services`() {
        val phone = loggedInWithRemoteDealing("trader")
        phone.tap("buyButton")
        phone.pause(2000)
        phone.tap("New order")
        phone.pause(2000)
        // A limit order to buy is under the price, which the stand-in moves
        val level = synchronized(phone.backend.state) { phone.backend.state.markets.getValue("CS.D.EURUSD.CFD.IP").bid.subtract(BigDecimal("0.005")) }
        // toPlainString keeps the level out of exponent notation when it is typed.
        phone.type("orderLevel", level.toPlainString())
        phone.type("size", "1")
        phone.pause(1500)
        phone.tap("Place limit order")
        phone.pause(3000)

        assertTrue(phone.screen(), "Deal confirmed" in phone.texts())
        val order = synchronized(phone.backend.state) { phone.backend.state.dealing.orders.single { it.accountId == "LIV01" } }
        // The placed order is removed again after the test.
        seeded += { synchronized(phone.backend.state) { phone.backend.state.dealing.orders -= order } }
        // Both levels are stripped of trailing zeros, so 1.0950 and 1.095 compare as equal.
        assertEquals("CS.D.EURUSD.CFD.IP BUY 1 ${level.stripTrailingZeros()} LIMIT", "${order.epic} ${order.direction} ${order.size} ${order.level.stripTrailingZeros()} ${order.type}")
        assertTrue(phone.backend.remoteDealing.served.toString(), "com.ig.mobile.MarketDealerService/CreateOrderExecute" in phone.backend.remoteDealing.served)
    }

    @Test
    fun `with the flag on a working order is edited and deleted from the trades tab over the order dealer`() {
        val phone = Phone()
        val order = synchronized(phone.backend.state) {
            val dealing = phone.backend.state.dealing
            // A limit order to buy at 7000.0, seeded on LIV01 and removed by the undo below.
            WorkingOrder(dealing.newDealId(), "LIV01", "IX.D.FTSE.DAILY.IP", "BUY", BigDecimal(1), BigDecimal("7000.0"), "LIMIT", System.currentTimeMillis())
                .also { dealing.orders += it }
        }
        seeded += { synchronized(phone.backend.state) { phone.backend.state.dealing.orders -= order } }
        phone.flagOn().launch()
        phone.type("username", "trader")
        phone.type("password", "password1")
        phone.tap("login")
        phone.pause(3000)
        phone.tap("Trades")
        phone.pause(2000)
        // The orders tab is found by the start of its label, since the full text may carry more
        // after "Orders".
        phone.tap(phone.texts().first { it.startsWith("Orders") })
        phone.pause(1000)
        phone.tap("7000.0")
        phone.pause(3000)
        phone.tap("Edit")
        phone.pause(2000)
        phone.type("orderLevel", "7100")
        phone.pause(1500)
        phone.tap("submit")
        phone.pause(3000)

        assertTrue(phone.screen(), "Deal confirmed" in phone.texts())
        // The edited level is read from the same WorkingOrder object the backend holds.
        assertEquals(BigDecimal("7100"), synchronized(phone.backend.state) { order.level })

        phone.tap("OK") // the confirmation closes the deal screen: the order is opened again from the list
        phone.pause(2000)
        // The list row now starts with the edited level, 7100.
        phone.tap(phone.texts().first { it.startsWith("7100") })
        phone.pause(3000)
        phone.tap("Edit")
        phone.pause(2000)
        phone.tap("Delete")
        phone.pause(1500)
        // Delete is tapped twice before the check that the order is gone.
        phone.tap("Delete")
        phone.pause(3000)
        assertTrue(synchronized(phone.backend.state) { order !in phone.backend.state.dealing.orders })
        val served = phone.backend.remoteDealing.served.toList()
        // Both the edit and the delete must have been served by OrderDealerService.
        assertTrue(served.toString(), served.containsAll(listOf("EditOrderExecute", "DeleteOrderExecute").map { "com.ig.mobile.OrderDealerService/$it" }))
    }

    /** Logs in as trader with the flag on and opens the new deal ticket (the [newDealTab]) of a bull knockout on FTSE 100, made for the test. */
    private fun knockoutTicket(phone: Phone, newDealTab: String = "New deal"): Market {
        val state = phone.backend.state
        // Adds knockout markets on FTSE 100 under the lock; the first one returned is the one the
        // ticket uses.
        val knockouts = synchronized(state) { state.addKnockouts("IX.D.FTSE.DAILY.IP", BigDecimal(50), BigDecimal("0.6")) }
        // The undo removes any positions placed in the first knockout and every knockout market
        // that was added.
        seeded += { synchronized(state) { state.dealing.positions.removeAll { it.epic == knockouts[0].epic }; knockouts.forEach { state.markets.remove(it.epic) } } }
        phone.flagOn().launch()
        phone.type("username", "trader")
        phone.type("password", "password1")
        phone.tap("login")
        phone.pause(3000)
        phone.tap("searchMarkets")
        phone.type("searchInput", "Bull knockout")
        phone.pause(1500)
        phone.tap("FTSE 100 Bull knockout")
        phone.pause(2000)
        phone.tap(newDealTab)
        phone.pause(1500)
        phone.type("size", "2")
        phone.type("stopValue", "20")
        phone.pause(2500)
        // Returns with size 2 and a stop of 20 already typed into the ticket.
        return knockouts[0]
    }

    /**
     * Reads a TextView's text by id; the cast fails if the view is another type.
     */
    private fun Phone.shown(id: String) = (find(id) as TextView).text.toString()

    /** The commission once the dealer services' stream has answered (it reads "Calculating…" until then). */
    private fun Phone.commission(): String {
        // Polls up to 20 times, 250 ms apart (about 5 s), for any digit. If none appears, it
        // returns the text as it stands.
        val view = find("commissionLayout")!!.findViewById<TextView>(R.id.newDealValue)
        repeat(20) { if (view.text.any { it.isDigit() }) return view.text.toString(); pause(250) }
        return view.text.toString()
    }

    @Test
    fun `with the flag on a bull knockout's ticket shows the dealer services' streams, refuses a size under the minimum and places its position at the level and stop it shows`() {
        val phone = Phone()
        val knockout = knockoutTicket(phone)
        phone.type("size", "0.01")
        phone.pause(2500)
        phone.tap("submit")
        phone.pause(3000)
        // A size of 0.01 is under the minimum of 0.5, so the deal must be rejected with that
        // reason.
        assertTrue(phone.screen(), "Deal rejected" in phone.texts() && "The deal size is below the minimum of 0.5" in phone.texts())
        phone.tap("OK")
        phone.type("size", "2")
        phone.pause(2500)
        val level = phone.shown("knockoutLevel")
        // distance is the underlying's bid minus the shown knockout level, and value is the offer
        // times the size of 2.
        val (distance, value) = synchronized(phone.backend.state) { knockout.knockout!!.underlying.bid.subtract(BigDecimal(level)) to knockout.offer.multiply(BigDecimal(2)) }
        // The estimate ends with −£40.00, the stop of 20 times the size of 2.
        assertTrue(phone.screen(), phone.shown("estimateView").endsWith(" / -£40.00"))
        // The shown distance must be within 20 points of the computed one, and the maximum risk
        // within 60 of the value.
        assertTrue("$distance", BigDecimal(phone.shown("distanceAway").removeSuffix(" pts")).subtract(distance).abs() < BigDecimal(20))
        val risk = BigDecimal(phone.shown("maximumRisk").substringBefore(" ").removePrefix("£").replace(",", ""))
        assertTrue("$risk vs $value", risk.subtract(value).abs() < BigDecimal(60))
        phone.tap("submit")
        phone.pause(3000)

        // Each placed position is written as account, size, knockout level and open − stop. For
        // example, an open level of 7650 with a stop at 7630 gives "20".
        val placed = synchronized(phone.backend.state) { phone.backend.state.dealing.positions.filter { it.epic == knockout.epic }.map { "${it.accountId} ${it.size} ${it.knockoutLevel} ${it.openLevel.subtract(it.stopLevel).stripTrailingZeros().toPlainString()}" } }
        assertEquals(phone.screen(), listOf("LIV01 2 $level 20"), placed)
        val served = phone.backend.remoteDealing.served
        assertTrue(served.toString(), listOf("KnockoutCreatePositionInput", "KnockoutCreatePositionExecute").all { "com.ig.mobile.MarketDealerService/$it" in served })
    }

    @Test
    fun `with the flag on an options account's knockout ticket shows the commission the dealer services stream`() {
        val phone = Phone().withOptionsAccount()
        val knockout = knockoutTicket(phone, "New trade")
        val commission = phone.commission()
        // The commission is expected near 0.2% of the offer: an offer of 100 gives 0.20, and the
        // test allows a difference of up to 0.5.
        val expected = synchronized(phone.backend.state) { knockout.offer.multiply(BigDecimal("0.002")) }
        assertTrue("$commission vs $expected", BigDecimal(commission.removePrefix("£")).subtract(expected).abs() < BigDecimal("0.5"))
    }

    /** Makes an options account trader's preferred one for the test. */
    private fun Phone.withOptionsAccount() = apply {
        // Makes LIV01 no longer preferred and a new options account OPT01 preferred. The undo
        // removes OPT01 and makes LIV01 preferred again.
        val trader = synchronized(backend.state) { backend.state.clients.single { it.username == "trader" } }
        val live = trader.accounts.single { it.id == "LIV01" }
        val options = Account("OPT01", "Options live", "FUTOPT", "GBP", BigDecimal("2500.00"), demo = false)
        synchronized(backend.state) { live.preferred = false; options.preferred = true; trader.accounts += options }
        seeded += { synchronized(backend.state) { trader.accounts -= options; live.preferred = true } }
    }

    @Test
    fun `with the flag on an options account's new deal ticket shows the stop's estimated cost and the commission the dealer services stream`() {
        val phone = Phone().withOptionsAccount()
        phone.flagOn().launch()
        phone.type("username", "trader")
        phone.type("password", "password1")
        phone.tap("login")
        phone.pause(3000)
        phone.tap("buyButton")
        phone.pause(2000)
        phone.type("size", "2")
        phone.type("stopValue", "20")
        phone.pause(2500)

        // The options account's estimate is in dollars: 20 × 2 = 40.
        assertTrue(phone.screen(), (phone.find("estimateView") as TextView).text.endsWith(" / -\$40.00"))
        val commission = phone.commission()
        // Here the expected commission is the offer times 20.
        val expected = synchronized(phone.backend.state) { phone.backend.state.markets.getValue("CS.D.EURUSD.CFD.IP").offer.multiply(BigDecimal(20)) }
        assertTrue("$commission vs $expected", BigDecimal(commission.removePrefix("\$")).subtract(expected).abs() < BigDecimal("0.5"))
        assertTrue(phone.backend.remoteDealing.served.toString(), "com.ig.mobile.MarketDealerService/CreatePositionInput" in phone.backend.remoteDealing.served)
    }

    @Test
    fun `with the flag on the deal ticket refreshes the dealer services when the phone's network comes back`() {
        val phone = loggedInWithRemoteDealing("trader")
        phone.tap("buyButton")
        phone.pause(2000)
        val served = phone.backend.remoteDealing.served
        // No Refresh may have been served before the network drops.
        assertTrue(served.toString(), "com.ig.mobile.MarketDealerService/Refresh" !in served)

        phone.offline()
        phone.pause(1000)
        phone.online()
        phone.pause(2000)
        // Going offline and then back online must lead to a Refresh call on MarketDealerService.
        assertTrue(served.toString(), "com.ig.mobile.MarketDealerService/Refresh" in served)
    }


    companion object {
        /**
         * Points the app at the shared backend once, before any test in the class runs.
         */
        @JvmStatic
        @BeforeClass
        fun backend() = Phone.pointAppAtBackend()
    }
}
