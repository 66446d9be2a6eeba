/*
 * Drives the watchlist screens' presenters against the rig's backend. Each test checks two things:
 * what the presenters tell recorded views, and what ends up in the backend's watchlists. A test
 * attaches a recorder view and lets main-looper work and backend replies run through settle. It
 * then reads the last call with a given name, or reads the backend's lists while holding the state
 * lock. The first test asserts that the demo client starts with My watchlist and Popular markets,
 * and later tests create, rename, delete, reorder and add to W1 from that start. The MTF test
 * calls the interactor directly and blocks until the first result that is not loading.
 */
package com.zenmeria.android.markets

import android.app.Activity
import com.ig.android.core.base.AccountType
import com.ig.android.core.dealing.data.DealTicketData
import com.ig.android.core.dealing.markets.data.MarketProperties
import com.zenmeria.android.markets.network.gateway.WatchlistApi
import com.zenmeria.android.markets.network.models.MarketListItemModel
import com.zenmeria.android.markets.network.models.WatchlistModel
import com.zenmeria.android.markets.presentation.MarketsNavigator
import com.zenmeria.android.markets.presentation.presenters.MarketItemPopUpMenuPresenter
import com.zenmeria.android.markets.presentation.presenters.SelectedWatchlistCache
import com.zenmeria.android.markets.presentation.presenters.WatchlistPresenter
import com.zenmeria.android.markets.presentation.presenters.WatchlistView
import com.zenmeria.android.markets.tracking.MarketsTracker
import com.zenmeria.android.markets.watchlist.add.AddToWatchlistInteractor
import com.zenmeria.android.markets.watchlist.add.AddToWatchlistPresenter
import com.zenmeria.android.markets.watchlist.add.AddToWatchlistView
import com.zenmeria.android.markets.watchlist.edit.EditWatchlistPresenter
import com.zenmeria.android.markets.watchlist.edit.EditWatchlistView
import com.zenmeria.android.markets.watchlist.manage.ManageWatchlistsInteractor
import com.zenmeria.android.markets.watchlist.manage.ManageWatchlistsPresenter
import com.zenmeria.android.markets.watchlist.manage.ManageWatchlistsView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * Robolectric supplies the Application, the main looper and the resources, so the rig and the
 * layout inflation run without a device.
 */
@RunWith(RobolectricTestRunner::class)
class WatchlistsTest {
    /**
     * JUnit makes a new instance for every test method, so each test gets its own backend and demo
     * login.
     */
    private val rig = MarketsRig()
    /**
     * Shared by the views a test attaches. Entries keep the order of the calls, so last finds the
     * latest call with a given name.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    @After
    fun stop() = rig.close()

    /**
     * Twenty rounds of draining the main looper and then sleeping 50 ms give backend replies about
     * a second to arrive and their main-thread callbacks to run. Unlike awaitUntil, it has no
     * condition and never stops early.
     */
    private fun settle() {
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
    }

    /**
     * Finds the watchlist with the given id for the session's client and copies its epics while
     * holding the lock, so later backend changes leave the result alone. If the id is gone, first
     * throws.
     */
    private fun epicsOf(id: String) = synchronized(rig.state) {
        rig.state.marketsPart.watchlists(rig.session.client, rig.state.markets.values).first { it.id == id }.epics.toList()
    }

    /**
     * Names come back in the backend's order, which the rename and delete checks depend on; for
     * example, after Metals is created, index 1 is still My watchlist.
     */
    private fun namesOf() = synchronized(rig.state) {
        rig.state.marketsPart.watchlists(rig.session.client, rig.state.markets.values).map { it.name }
    }

    @Test
    fun `the watchlists tab lists the watchlists and shows the markets of the one picked`() {
        // The tracker records into its own throwaway list, so only view calls land in calls.
        val presenter = WatchlistPresenter(rig.watchlistsInteractor(), rig.itemsInteractor(),
                SelectedWatchlistCache(rig.app.getSharedPreferences("test", 0)), recorder<MarketsTracker>(mutableListOf()))
        presenter.attachView(recorder<WatchlistView>(calls))
        settle()
        @Suppress("UNCHECKED_CAST")
        val watchlists = calls.last("setWatchlists")[0] as List<WatchlistModel>
        // The order is checked as the presenter passed it: My watchlist first, then Popular
        // markets.
        assertEquals(listOf("My watchlist", "Popular markets"), watchlists.map { it.name })

        // Picking the first watchlist makes the presenter load its markets, which arrive through
        // setMarkets.
        presenter.onWatchlistSelected(watchlists.first())
        settle()
        @Suppress("UNCHECKED_CAST")
        val markets = calls.last("setMarkets")[0] as List<MarketListItemModel>
        assertEquals(listOf("EUR/USD", "GBP/USD"), markets.map { it.instrumentName })
    }

    @Test
    fun `an MTF account sees the market categories in place of watchlists`() {
        // Loading states come first. The filter skips them, blockingFirst waits for the first
        // loaded result, and that result's data must not be null.
        val watchlists = rig.watchlistsInteractor(AccountType.Mtf).observeWatchlists()
                .filter { !it.isLoading }.blockingFirst().data!!
        assertEquals(listOf("Popular markets", "Currencies", "Indices", "Commodities"), watchlists.map { it.name })
    }

    @Test
    fun `each market menu item opens its own screen`() {
        val opened = mutableListOf<Pair<String, List<Any?>>>()
        // Navigator calls go to opened rather than calls, so the menu checks see only navigation.
        val presenter = MarketItemPopUpMenuPresenter(rig.accountInfo(), MarketsConfiguration(true, true),
                MarketProperties(), recorder<MarketsNavigator>(opened))
        // Maps a reference instrument for the EUR/USD CFD epic through the rig's item mapper, as
        // the app maps one.
        val item = rig.itemMapper().fromReferenceInstrument(com.zenmeria.android.markets.network.gateway.ReferenceInstrument(
                "CS.D.EURUSD.CFD.IP", "EUR/USD", com.zenmeria.android.markets.network.gateway.ReferenceInstrumentSnapshot(
                "1", "1", "1", "0", "0", 2, 5, null)))
        presenter.attachView(recorder(mutableListOf()), item)
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        (1..7).forEach { presenter.onMenuItemSelected(it, activity) }
        assertEquals(listOf("openDealTicket", "openNewOrder", "openChart", "openNewAlert", "openMarketNews",
                "openAddToWatchlist", "openMarketInfo"), opened.map { it.first })
        // The second argument of the deal-ticket call must carry the name, the epic and the
        // REGULAR market type.
        assertEquals(DealTicketData("EUR/USD", "CS.D.EURUSD.CFD.IP", com.ig.android.core.dealing.data.MarketType.REGULAR), opened[0].second[1])
    }

    @Test
    fun `watchlists are created, renamed and deleted, and a name already used is refused`() {
        val interactor = ManageWatchlistsInteractor(rig.api<WatchlistApi>())
        val watchlists = rig.watchlistsInteractor()
        val presenter = ManageWatchlistsPresenter(watchlists, interactor, rig.connection)
        presenter.attachView(recorder<ManageWatchlistsView>(calls))
        settle()

        // The trailing space is gone by the time the backend stores the name, as the assertion on
        // Metals shows.
        presenter.createWatchlist("Metals ")
        settle()
        assertTrue("Metals" in namesOf())

        // The selection is set straight to W1 before the rename, since the presenter renames what
        // is selected.
        presenter.setSelectedItems(mutableSetOf(WatchlistModel(true, true, com.zenmeria.android.markets.network.models.Id.WatchlistId("W1"), "My watchlist")))
        // metals differs from the existing Metals only in case. The presenter reports
        // showNameExistsError and does not rename, so My watchlist stays at index 1.
        presenter.renameWatchlist("metals")
        settle()
        assertTrue(calls.any { it.first == "showNameExistsError" })
        assertEquals("My watchlist", namesOf()[1])

        // No watchlist is named Currencies, so this rename is accepted.
        presenter.renameWatchlist("Currencies")
        settle()
        assertTrue("Currencies" in namesOf())

        // The selected model carries the new name, Currencies. W1 is deleted, which leaves Popular
        // markets and Metals in backend order.
        presenter.setSelectedItems(mutableSetOf(WatchlistModel(true, true, com.zenmeria.android.markets.network.models.Id.WatchlistId("W1"), "Currencies")))
        presenter.removeWatchlists()
        settle()
        assertEquals(listOf("Popular markets", "Metals"), namesOf())
    }

    @Test
    fun `editing a watchlist saves the new order and removes the selected markets`() {
        val interactor = ManageWatchlistsInteractor(rig.api<WatchlistApi>())
        val presenter = EditWatchlistPresenter(rig.connection, interactor, rig.itemsInteractor())
        val watchlist = WatchlistModel(true, true, com.zenmeria.android.markets.network.models.Id.WatchlistId("W1"), "My watchlist")
        presenter.attach(recorder<EditWatchlistView>(calls), watchlist)
        settle()

        // Reordering alone writes to the backend: the check below runs before save is called.
        presenter.onReorder(listOf("CS.D.GBPUSD.CFD.IP", "CS.D.EURUSD.CFD.IP"), 0, 1)
        settle()
        assertEquals(listOf("CS.D.GBPUSD.CFD.IP", "CS.D.EURUSD.CFD.IP"), epicsOf("W1"))

        // Save removes the selected EUR/USD epic from W1 and keeps the rest in its new order.
        presenter.setSelectedEpics(setOf("CS.D.EURUSD.CFD.IP"))
        presenter.save()
        settle()
        assertEquals(listOf("CS.D.GBPUSD.CFD.IP"), epicsOf("W1"))
        assertTrue(calls.any { it.first == "showSaveSuccess" })
    }

    @Test
    fun `editing a watchlist deleted meanwhile shows the load error`() {
        // W1 is removed from the backend before the presenter loads it, so the load for that id
        // fails.
        synchronized(rig.state) { rig.state.marketsPart.watchlists(rig.session.client, rig.state.markets.values).removeIf { it.id == "W1" } }
        val presenter = EditWatchlistPresenter(rig.connection, ManageWatchlistsInteractor(rig.api<WatchlistApi>()), rig.itemsInteractor())
        presenter.attach(recorder<EditWatchlistView>(calls),
                WatchlistModel(true, true, com.zenmeria.android.markets.network.models.Id.WatchlistId("W1"), "My watchlist"))
        settle()
        assertTrue(calls.any { it.first == "showLoadError" })
    }

    @Test
    fun `a market is added to the watchlists ticked`() {
        val ticked = WatchlistModel(true, true, com.zenmeria.android.markets.network.models.Id.WatchlistId("W1"), "My watchlist")
        // Kotlin delegation sends every call to the recorder except getWatchlists, which reports
        // W1 as ticked.
        val view = object : AddToWatchlistView by recorder<AddToWatchlistView>(calls) {
            override fun getWatchlists() = setOf(ticked)
        }
        val presenter = AddToWatchlistPresenter(rig.watchlistsInteractor(),
                AddToWatchlistInteractor(rig.api<WatchlistApi>(), rig.itemsInteractor()), rig.connection,
                recorder<MarketsRateAppEventsCommunicator>(mutableListOf()))
        // After settling, the first argument of showWatchlists lists only My watchlist for this
        // epic.
        presenter.attach(view, "IX.D.FTSE.DAILY.IP")
        settle()
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("My watchlist"), (calls.last("showWatchlists")[0] as List<WatchlistModel>).map { it.name })

        // Adds the epic to the watchlists the view reports as ticked, which here is only W1.
        presenter.addToSelectedWatchlists()
        settle()
        assertTrue("IX.D.FTSE.DAILY.IP" in epicsOf("W1"))
    }

    @Test
    fun `a market row has a sell and a buy button`() {
        // The app theme is applied so the layout's theme attributes resolve when it is inflated.
        val context = android.view.ContextThemeWrapper(rig.app, com.ig.android.core.base.R.style.Theme_App)
        val row = android.view.LayoutInflater.from(context).inflate(R.layout.market_item, android.widget.FrameLayout(context), false)
        // Each button holds its own priceLabel text view, and label reads it from inside the given
        // button.
        fun label(id: Int) = row.findViewById<android.view.View>(id).findViewById<android.widget.TextView>(R.id.priceLabel).text
        assertEquals(listOf("Sell", "Buy"), listOf(label(R.id.sellButton), label(R.id.buyButton)))
    }
}
