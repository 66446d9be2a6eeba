/*
 * Checks market search, category browsing and live prices before login by wiring their
 * repositories and interactors to MarketsRig's backend APIs and connection. The interactors emit
 * Event wrappers, and result blocks for the first event that is not loading and unwraps its data.
 * The live prices test drives LivePricesPresenter with a view that records what it is shown and
 * emits one site type pick.
 */
package com.zenmeria.android.markets

import com.ig.android.core.app.locale.SupportedIgLocalesProviderImp
import com.ig.android.core.base.locale.LocaleProvider
import com.ig.android.core.base.locale.LocaleStore
import com.zenmeria.android.markets.liveprices.LivePricesListInteractor
import com.zenmeria.android.markets.liveprices.LivePricesMarketListApi
import com.zenmeria.android.markets.liveprices.LivePricesMarketListRepository
import com.zenmeria.android.markets.liveprices.LivePricesPresenter
import com.zenmeria.android.markets.liveprices.LivePricesView
import com.zenmeria.android.markets.liveprices.SiteTypeOption
import com.zenmeria.android.markets.network.gateway.BrowseMarketsApi
import com.zenmeria.android.markets.network.gateway.BrowseMarketsRepository
import com.zenmeria.android.markets.network.gateway.CategoryHierarchyResponseToModelMapper
import com.zenmeria.android.markets.network.gateway.FindMarketsApi
import com.zenmeria.android.markets.network.gateway.FindMarketsRepository
import com.zenmeria.android.markets.network.interactors.BrowseMarketData
import com.zenmeria.android.markets.network.interactors.BrowseMarketsInteractor
import com.zenmeria.android.markets.network.interactors.FindMarketsInteractor
import com.zenmeria.android.markets.network.interactors.FindMarketsResult
import com.zenmeria.android.markets.network.mappers.LivePricesListItemResponseMapper
import com.zenmeria.android.markets.network.mappers.LivePricesTimeConverter
import com.zenmeria.android.markets.network.models.LivePriceItemModel
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FindMarketsAndLivePricesTest {
    private val rig = MarketsRig()

    @After
    fun stop() = rig.close()

    /**
     * Skips loading events and blocks for the first settled one; the data!! fails the test if that
     * event carries no data.
     */
    private fun <T> Observable<com.ig.android.core.commons.request.Event<T>>.result(): T =
            filter { !it.isLoading }.blockingFirst().data!!

    @Test
    fun `a search finds markets by name, and one letter is too short to search`() {
        val interactor = FindMarketsInteractor(FindMarketsRepository(rig.api<FindMarketsApi>(), rig.accountInfo(), rig.itemMapper()), rig.connection)

        // A search for gold must give a markets result that names only Spot Gold.
        val found = interactor.observeSearch("gold").result() as FindMarketsResult.Markets
        assertEquals(listOf("Spot Gold"), found.markets.map { it.instrumentName })
        // A one-letter term must give TooShort instead of a market list.
        assertEquals(FindMarketsResult.TooShort, interactor.observeSearch("g").result())
    }

    @Test
    fun `the market tree lists its categories, and a category lists its markets`() {
        val interactor = BrowseMarketsInteractor(BrowseMarketsRepository(rig.api<BrowseMarketsApi>(),
                CategoryHierarchyResponseToModelMapper(), rig.itemMapper(), rig.accountInfo()), rig.connection)

        // An empty id asks for the root of the tree, which holds categories.
        val root = interactor.observeCategories("").result() as BrowseMarketData.Categories
        assertEquals(listOf("Currencies", "Indices", "Commodities"), root.categories.map { it.name })
        // The second root category, Indices by the asserted order, must list markets rather than
        // subcategories.
        val indices = interactor.observeCategories(root.categories[1].id).result() as BrowseMarketData.Markets
        assertEquals(listOf("FTSE 100", "Wall Street"), indices.markets.map { it.instrumentName })
    }

    @Test
    fun `live prices before login list the sample markets of the site type picked`() {
        // The store starts on site igi, and the CFD pick below must move it to igm.
        val store = LocaleStore(rig.app.getSharedPreferences("locale", 0)).apply { setSiteId("igi") }
        val locale = LocaleProvider(store, recorder(mutableListOf()), recorder(mutableListOf()), SupportedIgLocalesProviderImp())
        val repository = LivePricesMarketListRepository(rig.services(null).createService(LivePricesMarketListApi::class.java),
                LivePricesListItemResponseMapper(rig.instruments, LivePricesTimeConverter()))
        val presenter = LivePricesPresenter(locale, store, LivePricesListInteractor(repository, rig.connection, rig.strings, locale))
        val shown = mutableListOf<List<LivePriceItemModel>>()
        val offered = mutableListOf<List<SiteTypeOption>>()
        // Delegating to a recorder covers every other view method. Of the three overrides, two
        // capture what is shown, and siteIdSelections emits the CFD site id once.
        presenter.attach(object : LivePricesView by recorder<LivePricesView>(mutableListOf()) {
            override fun showMarkets(markets: List<LivePriceItemModel>) { shown += markets }
            override fun setSiteTypeOptions(options: List<SiteTypeOption>) { offered += options }
            override fun siteIdSelections(): Observable<String> = Observable.just(SiteTypeOption.CFD.siteId)
        })

        // Site type options are offered once, with spread bet before CFD.
        assertEquals(listOf(SiteTypeOption.SPREAD_BET, SiteTypeOption.CFD), offered.single())
        // The last list shown, after the pick, holds the five sample markets in this order.
        assertEquals(listOf("EUR/USD", "GBP/USD", "FTSE 100", "Wall Street", "Spot Gold"), shown.last().map { it.instrumentName })
        // The pick is saved as the store's site id.
        assertEquals("igm", store.getSiteId())
    }
}
