/*
 * End-to-end tests of share dealing for the stub backend's "shares" client, whose single account's
 * positions, orders, book costs and balance the @After hook restores. Tests log in, open a market
 * from the watchlist and deal on its Trade tab. They cover quotes asked in shares or as an amount,
 * quote expiry, market orders, deleting and amending a working order, and editing a book cost.
 * Each checks the texts shown and the backend's positions and orders. Two tests instead read
 * private fields by reflection and pause and resume the phone's top activity, checking that a
 * screen keeps its views registered only while resumed.
 */
package com.ig.legacy

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ig.android.core.app.IgApplication
import com.ig.android.core.dealing.news.scrollTabsTo
import com.ig.legacy.android.controller.UpdatableFieldMapper
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.calculator.HoldingsCalculator
import com.ig.legacy.android.ui.tab.stockbroking.StockbrokingTicketBindableProvider
import com.ig.legacy.android.ui.tab.stockbroking.StockbrokingTouchPricesFragment
import com.ig.legacy.controller.market.MarketDataUpdatableField
import host.Phone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.backend.Position
import stubs.backend.WorkingOrder
import java.math.BigDecimal
import java.math.RoundingMode

/** Share dealing from the start: the share dealing client opens a market from the watchlist and deals on its Trade tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = IgApplication::class)
class ShareDealingJobsTest {
    @get:Rule
    val closing = Phone.Closing()

    private val state = Phone.startedBackend.state
    /**
     * single() fails the class's setup unless the shares client has exactly one account.
     */
    private val account = state.clients.first { it.username == "shares" }.accounts.single()
    /**
     * The balance is captured at construction so restore can put it back after the tests' deals
     * change it.
     */
    private val balance = account.balance

    @After
    fun restore() = synchronized(state) {
        // Only this account's positions and orders are removed, while every stored book cost is
        // cleared.
        state.dealing.positions.removeIf { it.accountId == account.id }
        state.dealing.orders.removeIf { it.accountId == account.id }
        state.shareDealing.bookCosts.clear()
        account.balance = balance
    }

    /** Logged in as the share dealing client, on [market]'s screen from the watchlist. */
    private fun market(market: String) = Phone().launch().apply {
        // Fixed pauses let the login and then the market screen finish loading before the next
        // tap.
        type("username", "shares")
        type("password", "password1")
        tap("login")
        pause(4000)
        tap(market)
        pause(3000)
    }

    /** A private field of this object, declared by its class or one it extends: what a screen registered and where. */
    private fun Any.field(name: String): Any = generateSequence<Class<*>>(javaClass) { it.superclass }
        .firstNotNullOf { type -> type.declaredFields.find { it.name == name } }.apply { isAccessible = true }.get(this)

    /** The phone's top screen, to pause and resume as when another activity comes over it and goes. */
    private fun Phone.top() = (field("stack") as List<*>).last() as ActivityController<*>

    @Test
    fun `a market's estimated holdings value is registered with the order provider only while its screen is resumed`() {
        val phone = market("FTSE 100")
        val view = phone.find("estimated_value")!!
        val prices: StockbrokingTouchPricesFragment = FragmentManager.findFragment(view)
        // The order provider's holdings calculator keeps its listeners as a set per field; the
        // estimated value view must be among those for HOLDINGS_VALUE.
        val holdings = prices.field("orderProvider").field("holdingsCalculator").field("listeners") as Map<*, Set<*>>
        // Counts by identity, so only this very view counts, and a missing entry for the field
        // counts as zero.
        fun registered() = holdings[HoldingsCalculator.HoldingsField.HOLDINGS_VALUE].orEmpty().count { it === view }
        assertEquals(1, registered())
        // Pausing must drop the registration, and resuming must add it back exactly once rather
        // than twice.
        phone.top().pause()
        assertEquals(0, registered())
        phone.top().resume()
        assertEquals(1, registered())
    }

    /** Logged in as the share dealing client, on the Trade tab of [market] with [direction] picked. */
    private fun trade(market: String = "FTSE 100", direction: Boolean = true) = market(market).apply {
        tap("Trade")
        pause(3000)
        if (direction) tap("direction_switch")
    }

    @Test
    fun `a quote asked for in shares counts down, and confirming it buys the shares at the quoted price`() {
        val phone = trade()
        // left_button takes the quote path in these tests, and right_button the order panel.
        phone.tap("left_button")
        phone.type("size", "1")
        phone.pause(2000)
        phone.tap("at_quote_submit")
        phone.pause(3000)
        val quoted = phone.texts()
        // texts() holds whole texts, so each check matches an exact text, such as the £8.00
        // commission.
        assertTrue(phone.screen(), "Quote expires in" in quoted && "Commission:" in quoted && "£8.00" in quoted)
        // Counting down from 15 seconds
        val left = Regex("QuoteCountdownView \"(\\d+)\"").find(phone.screen())?.groupValues?.get(1)?.toInt()
        // The seconds are parsed from the screen dump's QuoteCountdownView entry. A value from 1
        // to 14 shows the countdown has started from 15 but not yet run out.
        assertTrue(phone.screen(), left != null && left in 1..14)
        phone.tap("submit_order_button")
        phone.pause(3000)
        assertTrue(phone.screen(), "Order filled" in phone.texts())
        val bought = synchronized(state) { state.dealing.positions.single { it.accountId == account.id } }
        assertEquals(BigDecimal.ONE, bought.size)
        // The fill level the backend recorded must appear, in plain form, among the texts of the
        // result.
        assertTrue(phone.screen(), bought.openLevel.toPlainString() in phone.texts())
        // Closing the result brings the ticket back, with no second dialog left behind it
        phone.tap("sb_summary_cancel")
        phone.pause(1000)
        phone.type("size", "2")
        // Typing a new size must not show a quote request, which a second dialog left behind the
        // result would bring.
        assertTrue(phone.screen(), "Requesting quote" !in phone.texts())
    }

    /** Picks the item that shows [text] in a drop-down. */
    private fun Phone.choose(spinner: String, text: String) {
        // The first tap opens the drop-down, and up to four more taps reopen it while the item's
        // text is not found.
        tap(spinner)
        // Robolectric's window is never visible to the user, so the drop-down may close itself at a layout: open it again
        repeat(4) { if (find(text) == null) tap(spinner) }
        tap(text)
        pause(300)
    }

    @Test
    fun `a quote asked for an amount buys the whole shares it pays for at the quoted price`() {
        val phone = trade()
        phone.tap("left_button")
        phone.choose("size_spinner", "£")
        // At about £7,660 a share, £9,000 covers 1.17 shares; only the whole share is bought, so
        // the position's size is 1.
        phone.type("size_consideration", "9000")
        phone.pause(2000)
        phone.tap("at_quote_submit")
        phone.pause(3000)
        assertTrue(phone.screen(), "Quote expires in" in phone.texts() && "£9,000.00" in phone.texts())
        phone.tap("submit_order_button")
        phone.pause(3000)
        assertTrue(phone.screen(), "Order filled" in phone.texts())
        // £9,000 pays for one share at about £7,660
        assertEquals(BigDecimal.ONE, synchronized(state) { state.dealing.positions.single { it.accountId == account.id }.size })
    }

    @Test
    fun `a quote not confirmed within its countdown expires and offers a new quote`() {
        val phone = trade()
        phone.tap("left_button")
        phone.type("size", "1")
        phone.pause(2000)
        phone.tap("at_quote_submit")
        phone.pause(3000)
        assertTrue(phone.screen(), "Quote expires in" in phone.texts())
        // Waits out the full 15 seconds the countdown starts from.
        phone.pause(15000)
        // Once expired, the quote no longer offers Confirm order until a new quote is fetched.
        assertTrue(phone.screen(), "Quote expired" in phone.texts() && "Confirm order" !in phone.texts())
        phone.tap("Get a new quote")
        phone.pause(3000)
        assertTrue(phone.screen(), "Quote expires in" in phone.texts() && "Confirm order" in phone.texts())
    }

    @Test
    fun `an on exchange market order previewed from the order panel buys the shares at the market`() {
        val phone = trade()
        phone.tap("right_button")
        phone.type("size", "1")
        phone.pause(2000)
        phone.tap("Preview order")
        phone.pause(3000)
        assertTrue(phone.screen(), "Market - Good for day" in phone.texts() && "Total cost:" in phone.texts())
        phone.tap("Confirm order")
        phone.pause(3000)
        assertTrue(phone.screen(), "Order filled" in phone.texts())
        val bought = synchronized(state) { state.dealing.positions.single { it.accountId == account.id } }
        assertEquals(BigDecimal.ONE, bought.size)
        assertTrue(phone.screen(), bought.openLevel.toPlainString() in phone.texts())
    }

    @Test
    fun `an order summary's price row is registered once while it shows and resumes, and not once it pauses or closes`() {
        val phone = trade()
        phone.tap("right_button")
        phone.type("size", "1")
        phone.pause(2000)
        phone.tap("Preview order")
        phone.pause(3000)
        val row = phone.find("touch_price")!!
        // The price row's fragment sits inside the ticket fragment, which provides the bindable
        // whose price field mapper is read next.
        val ticket = FragmentManager.findFragment<Fragment>(row).parentFragment as StockbrokingTicketBindableProvider
        val prices = ticket.stockbrokingTicketBindable.marketPricesBindable.field("errorHelper").field("fieldMapper") as UpdatableFieldMapper<*>
        val status = row.field("marketStatusUpdatable")
        // Counts by identity how often the row's market status updatable is registered for
        // USER_MARKET_STATUS.
        fun registered() = prices.getByEnum(MarketDataUpdatableField.USER_MARKET_STATUS).count { it === status }
        assertEquals(1, registered())
        phone.top().pause()
        assertEquals(0, registered())
        phone.top().resume()
        assertEquals(1, registered())
        // Backing out of the summary must remove the registration as well.
        phone.back()
        assertEquals(0, registered())
    }

    @Test
    fun `a working share order opened from the orders list is deleted after its confirmation`() {
        val (phone, order) = openOrder()
        assertTrue(phone.screen(), "Edit order" in phone.texts() && "Limit - GTC" in phone.texts())
        phone.tap("sb_summary_cancel")
        phone.pause(2000)
        assertTrue(phone.screen(), "Delete this working order?" in phone.texts())
        phone.tap("OK")
        phone.pause(3000)
        assertTrue(phone.screen(), "Order cancelled" in phone.texts())
        assertTrue(synchronized(state) { order !in state.dealing.orders })
    }

    /** A resting limit order of the share dealing account for 3 FTSE 100 shares, opened from Trades and its Edit order tab. */
    private fun openOrder(): Pair<Phone, WorkingOrder> {
        // The order is added to the backend before logging in, so the Trades tab lists it. It is a
        // buy limit for 3 shares, 100 below the current bid.
        val order = synchronized(state) {
            val market = state.markets.getValue("IX.D.FTSE.DAILY.IP")
            WorkingOrder(state.dealing.newDealId(), account.id, market.epic, "BUY", BigDecimal(3), market.bid.subtract(BigDecimal(100)), "LIMIT",
                System.currentTimeMillis()).also { state.dealing.orders += it }
        }
        val phone = Phone().launch()
        phone.type("username", "shares")
        phone.type("password", "password1")
        phone.tap("login")
        phone.pause(4000)
        phone.tap("Trades")
        phone.pause(3000)
        // The orders tab label is matched by its prefix, since it may carry more text after
        // "Orders".
        phone.tap(phone.texts().first { it.startsWith("Orders") })
        phone.pause(1000)
        phone.tap("FTSE 100")
        phone.pause(4000)
        phone.tap("Edit order")
        phone.pause(1500)
        return phone to order
    }

    @Test
    fun `an amended working share order shows its summary with its costs and total and is amended once confirmed`() {
        val (phone, order) = openOrder()
        phone.type("size", "5")
        phone.pause(2000)
        phone.tap("Amend order")
        phone.pause(2000)
        assertTrue(phone.screen(), "Confirm order" in phone.texts() && "5" in phone.texts())
        // The order type's value is the text that directly follows the "Order type:" label.
        assertEquals(phone.screen(), "Limit", phone.texts().dropWhile { it != "Order type:" }[1])
        // The costs of 5 shares at the order's level: consideration, commission, stamp duty and their total
        val consideration = order.level.multiply(BigDecimal(5))
        // Worked example at a level of 7500: consideration 37,500, plus £8 commission, plus 0.5%
        // stamp duty of 187.50, gives 37,695.50, rounded half up to pence.
        val total = consideration.add(BigDecimal("8")).add(consideration.multiply(BigDecimal("0.005"))).setScale(2, RoundingMode.HALF_UP)
        // The three texts from the Total cost label on are the label, a "*" mark and the total
        // with thousands separators, such as "£37,695.50".
        assertEquals(phone.screen(), listOf("Total cost:", "*", "£%,.2f".format(total)), phone.texts().dropWhile { it != "Total cost:" }.take(3))
        phone.tap("Confirm order")
        phone.pause(3000)
        // The backend's order keeps its deal id and now has a size of 5.
        assertEquals(phone.screen(), BigDecimal(5), synchronized(state) { state.dealing.orders.single { it.dealId == order.dealId }.size })
    }

    @Test
    fun `a holding's book cost is edited from its market's Edit book cost tab`() {
        val held = synchronized(state) {
            // A holding of 2 shares at 7600 is added before logging in; its deal id is the key
            // under which the edited book cost is later read.
            Position(state.dealing.newDealId(), account.id, "IX.D.FTSE.DAILY.IP", "BUY", BigDecimal(2), BigDecimal("7600.0"), System.currentTimeMillis())
                .also { state.dealing.positions += it }
        }
        val phone = market("FTSE 100")
        phone.scrollTabsTo("Edit book cost") // past the tab strip's edge
        phone.tap("Edit book cost")
        phone.pause(2000)
        phone.tap("editBookCost")
        phone.pause(3000)
        // An empty book cost is refused with the validator's text and never sent
        phone.type("new_book_cost_value", "")
        phone.tap("sb_book_cost_update")
        phone.pause(3000)
        // The refusal must show the validator's text and never reach the submitting step.
        assertTrue(phone.screen(), "Update cancelled" in phone.texts() && "Enter a new book cost." in phone.texts() && "Submitting deal" !in phone.texts())
        // Closes the refusal and reopens the book cost editor for a valid value.
        phone.tap("sb_summary_cancel")
        phone.tap("editBookCost")
        phone.pause(3000)
        phone.type("new_book_cost_value", "15000")
        phone.tap("sb_book_cost_update")
        phone.pause(4000)
        assertTrue(phone.screen(), "New book cost: £15,000.00" in phone.screen())
        // The backend stores the new book cost under the holding's deal id.
        assertEquals(phone.screen(), BigDecimal("15000"), synchronized(state) { state.shareDealing.bookCosts[held.dealId] })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = Phone.pointAppAtBackend()
    }
}
