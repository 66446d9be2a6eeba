package com.zenmeria.android.markets.di

import dagger.Subcomponent
import com.zenmeria.android.markets.liveprices.LivePricesComponent

/**
 * Parent interface for [Component]s that provide instances for the child sub-components.
 */
@MarketsListScope
@Subcomponent(modules = [WatchlistModule::class, BrowseMarketsModule::class, MarketItemsModule::class])
interface MarketsComponent {
    /**
     * Entry points that create the child components.
     */
    fun livePricesComponent(): LivePricesComponent
    fun watchlistsComponent(): WatchlistsComponent
    /**
     * Returns the FindMarketsComponent used by FindMarketsComponentHolder.
     */
    fun findMarketsComponent(): FindMarketsComponent
}
