/*
 * Runs the whole app through the Phone harness against one backend, set up before the class. Each
 * test logs in as a seeded user, taps, types, swipes and pauses as a user would, then reads the
 * screen or the backend's state. Backend state outlives each test, so watchlist W1 is reseeded
 * after every test, the suspension test restores the client's status, and the push test clears
 * registrations before it starts. Pauses give the app's asynchronous loads time to land before
 * views are read, and phone.screen() is passed as the failure message.
 */
package com.zenmeria.android.markets

import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.ig.android.core.dealing.alerts.alertslist.AlertsListActivity
import com.zenmeria.android.notifications.fcm.FcmMessageListenerService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ig.android.core.app.IgApplication
import com.zenmeria.android.markets.watchlist.edit.ListReorderDragHelper
import com.ig.legacy.myaccounts.presentation.MyAccountsActivity
import com.zenmeria.android.markets.liveprices.LivePricesActivity
import com.zenmeria.android.news.NewsActivity
import com.zenmeria.android.news.NewsAdapter
import com.zenmeria.android.news.NewsItem
import com.zenmeria.android.markets.watchlist.add.AddToWatchlistActivity
import com.zenmeria.onboarding.logIn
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
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@Config(application = IgApplication::class)
class MarketsJobsTest {
    @get:Rule
    val closing = Phone.Closing()

    /** The demo user's own watchlist holds its two seeded markets again for the next test. */
    @After
    fun reseed() {
        // Reached through Phone.startedBackend because no phone is in scope in @After.
        val state = Phone.startedBackend.state
        synchronized(state) {
            // Clears and refills the list in place, so W1 again holds exactly EUR/USD then
            // GBP/USD, whatever the test added, removed or reordered.
            state.marketsPart.watchlists(state.clients.first { it.id == "CLIENT1" }, state.markets.values).first { it.id == "W1" }
                .epics.apply { clear(); addAll(listOf("CS.D.EURUSD.CFD.IP", "CS.D.GBPUSD.CFD.IP")) }
        }
    }

    /**
     * Reads the market names of the rows the RecyclerView has laid out, in order. Rows off screen
     * are not children, and children without a marketName view are skipped.
     */
    private fun Phone.rows(): List<String> = (find("marketsList") as RecyclerView).let { list ->
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.marketName)?.text?.toString() }
    }

    @Test
    fun `a watchlist picked on the markets tab lists its markets with a sell and a buy button each, and the one shown stays across the tabs`() {
        val phone = loggedIn()
        // Visits the trades and account tabs and then returns, so the check below shows that the
        // markets tab kept its list across tab changes.
        listOf("Trades", "Account", "Markets").forEach { phone.tap(it); phone.pause(1000) }
        // The title together with the first three rows shows Popular markets as the default list.
        assertEquals(phone.screen(), listOf("Popular markets", "EUR/USD", "GBP/USD", "FTSE 100"), listOf((phone.find("toolbarTitle") as TextView).text.toString()) + phone.rows().take(3))
        phone.pickWatchlist("My watchlist")
        assertEquals(phone.screen(), listOf("EUR/USD", "GBP/USD"), phone.rows())
        val row = (phone.find("marketsList") as RecyclerView).getChildAt(0)
        // Each price button holds a priceLabel view whose text names its side.
        fun label(id: Int) = row.findViewById<View>(id).findViewById<TextView>(R.id.priceLabel).text.toString()
        assertEquals(listOf("Sell", "Buy"), listOf(label(R.id.sellButton), label(R.id.buyButton)))
    }

    @Test
    fun `a market's menu lists its actions once prices stream, and add to watchlist saves it to the watchlist ticked`() {
        val phone = loggedIn()
        // The extra wait lets prices stream before the menu is opened.
        phone.pause(2000)
        assertEquals(phone.screen(), listOf("EUR/USD", "GBP/USD", "FTSE 100"), phone.rows().take(3))
        (phone.find("marketsList") as RecyclerView).getChildAt(2).findViewById<View>(R.id.popUpMenuButton).performClick()
        phone.pause(1000)
        assertTrue(phone.screen(), listOf("Chart", "News", "Add to watchlist", "Market info").all { phone.find(it) != null })
        phone.pick("Add to watchlist")
        phone.pause(1000)
        assertEquals(phone.screen(), AddToWatchlistActivity::class.java, phone.activity.javaClass)
        // Ticks My watchlist and adds the market, which must be appended after the two seeded
        // epics.
        phone.tap("My watchlist")
        phone.tap("addButton")
        phone.pause(1000)
        assertEquals(listOf("CS.D.EURUSD.CFD.IP", "CS.D.GBPUSD.CFD.IP", "IX.D.FTSE.DAILY.IP"), phone.epicsOf("My watchlist"))
    }

    @Test
    fun `watchlists are created, renamed and deleted from the manage screen, and a name in use is refused`() {
        val phone = loggedIn()
        phone.menu("manage_watchlist")
        phone.tap("createWatchlistButton")
        phone.type("watchlistNameInput", "Metals")
        phone.tap("OK")
        phone.pause(1000)
        // Checks the backend rather than the screen, with the names as the failure message.
        assertTrue(phone.watchlistNames().toString(), "Metals" in phone.watchlistNames())

        phone.tap("Metals")
        phone.tap("renameWatchlistButton")
        // Renaming to a name already in use must keep the dialog open and show the name-exists
        // error on its input.
        phone.type("watchlistNameInput", "My watchlist")
        phone.tap("OK")
        phone.pause(1000)
        assertEquals(phone.activity.getString(R.string.watchlist_name_exists), (phone.find("watchlistNameInput") as EditText).error)
        // The same input is typed into again, which works only because the refusal left the dialog
        // open.
        phone.type("watchlistNameInput", "Precious metals")
        phone.tap("OK")
        phone.pause(1000)
        assertTrue(phone.watchlistNames().toString(), "Precious metals" in phone.watchlistNames() && "Metals" !in phone.watchlistNames())

        phone.tap("Precious metals")
        phone.tap("deleteWatchlistsButton")
        phone.pause(1000)
        assertTrue(phone.watchlistNames().toString(), "Precious metals" !in phone.watchlistNames())
    }

    @Test
    fun `editing a watchlist saves the markets dragged into a new order and removes those ticked`() {
        val phone = loggedIn()
        phone.pickWatchlist("My watchlist")
        phone.menu("edit_watchlist")
        // The list's adapter is the reorder listener, so calling it directly moves a row without
        // any touch events.
        val dragged = (phone.find("marketsList") as RecyclerView).adapter as ListReorderDragHelper.ListReorderListener
        // Moving from 0 to 1 and then finishing swaps the two rows, which must be saved as GBP
        // then EUR.
        dragged.onItemMoved(0, 1)
        dragged.onDragFinished(0, 1)
        phone.pause(1000)
        assertEquals(listOf("CS.D.GBPUSD.CFD.IP", "CS.D.EURUSD.CFD.IP"), phone.epicsOf("My watchlist"))

        // Ticks EUR/USD and removes it, leaving only GBP/USD.
        phone.tap("EUR/USD")
        phone.tap("removeMarketsButton")
        phone.pause(1000)
        assertEquals(listOf("CS.D.GBPUSD.CFD.IP"), phone.epicsOf("My watchlist"))
    }

    @Test
    fun `a market dragged away and back to its place leaves the next drag saved from where that drag began`() {
        val phone = loggedIn()
        phone.pickWatchlist("My watchlist")
        phone.menu("edit_watchlist")
        val list = phone.find("marketsList") as RecyclerView
        // The callback the edit screen gives its ItemTouchHelper, called as the helper calls it while a row is dragged
        val helper = ListReorderDragHelper(list.adapter as ListReorderDragHelper.ListReorderListener, false, phone.activity)
        // The view holders of rows 0 and 1, EUR/USD and GBP/USD, taken before any move.
        val (eur, gbp) = listOf(0, 1).map { list.findViewHolderForAdapterPosition(it)!! }
        // Positions are read at call time because each move changes them; onMoved runs only when
        // onMove accepts the move.
        fun drag(row: RecyclerView.ViewHolder, over: RecyclerView.ViewHolder) {
            val from = row.adapterPosition
            val to = over.adapterPosition
            if (helper.onMove(list, row, over)) helper.onMoved(list, row, from, over, to, 0, 0)
        }
        // EUR is at 0 and GBP at 1, so this drag moves 0 to 1. The next drag, with the same
        // holders, moves 1 to 0.
        drag(eur, gbp)
        drag(eur, gbp) // and back again, so the drop leaves the order as it was
        // Dropping ends the first drag with no net change in order.
        helper.clearView(list, eur)
        // GBP is back at 1, so this drag moves 1 to 0. The saved order must come from this drag's
        // own start, giving GBP then EUR.
        drag(gbp, eur)
        helper.clearView(list, gbp)
        phone.pause(1000)
        assertEquals(listOf("CS.D.GBPUSD.CFD.IP", "CS.D.EURUSD.CFD.IP"), phone.epicsOf("My watchlist"))
    }

    @Test
    fun `markets are found by name from the search button, and browsed by their type`() {
        val phone = loggedIn()
        phone.tap("searchMarkets")
        // EUR must match EUR/USD but not FTSE 100; shown reads only the visible texts of the top
        // screen.
        phone.type("searchInput", "EUR")
        phone.pause(1500)
        assertTrue(phone.screen(), "EUR/USD" in phone.shown() && "FTSE 100" !in phone.shown())
        // A term that matches nothing must show the empty-result message instead of any market.
        phone.type("searchInput", "zzqq")
        phone.pause(1500)
        assertTrue(phone.screen(), "No markets found." in phone.shown() && "EUR/USD" !in phone.shown())

        // Browsing then opens Indices, which must list FTSE 100 but not EUR/USD.
        phone.tap("browseMarkets")
        phone.pause(1500)
        phone.tap("Indices")
        phone.pause(1500)
        assertTrue(phone.screen(), "FTSE 100" in phone.shown() && "EUR/USD" !in phone.shown())
    }

    @Test
    fun `live prices open from the login screen before logging in and list the sample markets`() {
        // Launches without logging in.
        val phone = Phone().launch()
        phone.tap("livePricesButton")
        phone.pause(1500)
        assertEquals(phone.screen(), LivePricesActivity::class.java, phone.activity.javaClass)
        assertTrue(phone.screen(), "EUR/USD" in phone.shown())
    }

    @Test
    fun `the account tab shows the account and its balances, and its menu opens my accounts`() {
        val phone = loggedIn()
        phone.tap("Account")
        phone.pause(1000)
        // The account name and the balance labels must all be on the account tab.
        assertTrue(phone.screen(), listOf("Account ABC12", "Funds:", "Equity:", "Available:").all { it in phone.shown() })
        phone.tap("My accounts")
        phone.pause(1000)
        assertEquals(phone.screen(), MyAccountsActivity::class.java, phone.activity.javaClass)
        assertTrue(phone.screen(), "CFD" in phone.shown() && "Account ABC12" in phone.shown())
    }

    @Test
    fun `the news feed lists top headlines and the feed, loads older news, and takes in a new story when its pill is tapped`() {
        val phone = loggedIn()
        // The screen the account tab's news entry opens (the entry shows with the staging build's development switch).
        phone.activity.startActivity(NewsActivity.getIntent(phone.activity))
        phone.pause(2000)
        val list = phone.find("newsRecycler") as RecyclerView
        // Headlines of the news items; items of any other kind fall back to their toString.
        fun titles() = (list.adapter as NewsAdapter).items.map { (it as? NewsItem.News)?.headline?.headline ?: it.toString() }
        // Filtering to these two headlines checks that both are present and in this order.
        assertEquals(phone.screen(), listOf("Stocks rise as inflation cools", "Sterling firms against the dollar"), titles().filter { it == "Stocks rise as inflation cools" || it.startsWith("Sterling") })

        // Three upward swipes reach the end of the feed and load older news; the last title must
        // then be Retail sales beat forecasts.
        repeat(3) { phone.swipe("newsRecycler", "up") }
        phone.pause(1500)
        assertEquals("Retail sales beat forecasts", titles().last())

        // A story published on the backend must not enter the list on its own; it must appear only
        // once the new-updates pill is tapped.
        synchronized(phone.backend.state) { phone.backend.state.marketsPart.publish("Markets open higher") }
        phone.pause(2000)
        assertTrue(titles().toString(), "Markets open higher" !in titles())
        // Swipes down up to four times, until the pill shows.
        repeat(4) { if (phone.find("newUpdatesCount") == null) phone.swipe("newsRecycler", "down") }
        phone.tap("newUpdatesCount")
        phone.pause(1500)
        assertTrue(titles().toString(), "Markets open higher" in titles())
    }

    @Test
    @Config(shadows = [PlayServicesPresent::class])
    @LazyApplication(LazyApplication.LazyLoad.ON) // the phone has Play services before the app starts
    fun `push notifications - the phone's token is registered with the settings, and a price alert is shown and opens the alerts`() {
        val state = Phone.startedBackend.state
        fun registered() = synchronized(state) { state.marketsPart.pushRegistrations["CLIENT1"] }
        // Cleared first, so that the registration seen below comes from this login.
        synchronized(state) { state.marketsPart.pushRegistrations.clear() }
        val phone = loggedIn()
        // Polls up to 20 times at 250 ms, which is about five seconds, for the token to be
        // registered.
        repeat(20) { if (registered() == null) phone.pause(250) }
        // A registration is a pair of a token and an enabled flag, and it must be enabled after
        // login.
        val token = registered()?.first
        assertTrue(registered().toString(), token != null && registered()!!.second)
        phone.tap("Account")
        phone.tap("Settings")
        phone.pause(1000)
        // Each tap toggles the setting: the same token is registered again with false, and then
        // with true after the second tap.
        phone.tap("Push notifications")
        phone.pause(1500)
        assertEquals(phone.screen(), token to false, registered())
        phone.tap("Push notifications")
        phone.pause(1500)
        assertEquals(phone.screen(), token to true, registered())

        // What Firebase Messaging does on the device when a message comes
        val service = Robolectric.buildService(FcmMessageListenerService::class.java).create().get()
        // The payload is a price alert for FTSE 100. The notification built from it must take the
        // market name without the period as its title and the direction level as its text.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("payload", """{"id":7,"type":"PRICE_ALERT","triggeredTimeStamp":1700000000000,
            "marketAndPeriod":"FTSE 100 (-)","epic":"IX.D.FTSE.DAILY.IP","priceDirectionLevel":"above 7700","accountId":"ABC12","clientId":"CLIENT1"}""") }))
        // single fails unless exactly one notification was posted.
        val shown = shadowOf(phone.activity.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(listOf("FTSE 100", "above 7700"), listOf(shadowOf(shown).contentTitle, shadowOf(shown).contentText).map { it.toString() })
        // Sending the notification's content intent must open the alerts list.
        shown.contentIntent.send()
        phone.pause(3000)
        assertEquals(phone.screen(), AlertsListActivity::class.java, phone.activity.javaClass)
    }

    @Test
    fun `the account tab's settings keep the start screen chosen for the next login, and add account opens the form of a type the client lacks`() {
        val phone = Phone().launch()
        phone.type("username", "trader")
        phone.type("password", "password1")
        phone.tap("login")
        phone.pause(3000)
        phone.tap("Account")
        phone.pause(1000)
        phone.tap("Settings")
        phone.pause(1000)
        // Start screen may be below the fold, so the list is scrolled up to three times until the
        // entry is found.
        repeat(3) { if (phone.find("Start screen") == null) phone.swipe("recycler_view", "up") }
        phone.tap("Start screen")
        // Picks Trades, which must select the trades tab on the next login.
        phone.tap("Trades")
        phone.pause(500)
        assertTrue(phone.screen(), "Trades" in phone.shown())

        // The next login opens on the trades tab
        phone.back()
        phone.tap("Log out")
        phone.tap("OK")
        phone.pause(2000)
        phone.type("username", "trader")
        phone.type("password", "password1")
        phone.tap("login")
        phone.pause(3000)
        // The bottom bar's selected item id must equal the trades tab's position.
        assertEquals(phone.screen(), com.ig.android.core.base.HomeTabType.TRADES.position,
            (phone.find("bottomNavigationBar") as com.google.android.material.bottomnavigation.BottomNavigationView).selectedItemId)

        // The screen the account tab's add account entry opens (the entry shows with the staging build's development switch)
        phone.activity.startActivity(com.zenmeria.android.accounts.addaccount.presentation.AddableAccountsActivity.getIntent(phone.activity))
        phone.pause(1500)
        // Offers the types this client lacks, and CFD is not among them.
        assertTrue(phone.screen(), listOf("Spread bet", "Stocks and shares ISA", "SIPP").all { it in phone.shown() } && "CFD" !in phone.shown())
        phone.tap("Spread bet")
        phone.pause(500)
        assertEquals(phone.screen(), com.zenmeria.onboarding.addaccount.AddAccountActivity::class.java, phone.activity.javaClass)
        // The form URL must end with the IGFSB application path and the en_GB locale.
        assertTrue(phone.activity.intent.getStringExtra("url")!!.endsWith("/applications/IGFSB?locale=en_GB"))
    }

    /** The app is created once the backend runs, as on a phone: it fetches the contact details as it starts. */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun `a suspended client's login error gives the support number the backend's contact details name`() {
        val demo = Phone.startedBackend.state.clients.first { it.username == "demo" }
        // Suspends demo under the state's lock; finally sets it back to ACTIVE, because the
        // backend outlives this test.
        synchronized(Phone.startedBackend.state) { demo.status = "SUSPENDED" }
        try {
            val phone = Phone().launch()
            // Waits for the app to finish starting, including its contact details fetch, before
            // logging in.
            phone.pause(1500)
            phone.type("username", "demo")
            phone.type("password", "password1")
            phone.tap("login")
            phone.pause(2000)
            // Passes if any text on the screen holds the backend's support number.
            assertTrue(phone.screen(), phone.texts().any { "Please call us on +44 20 7946 0920" in it })
        } finally {
            synchronized(Phone.startedBackend.state) { demo.status = "ACTIVE" }
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = Phone.pointAppAtBackend()
    }
}
