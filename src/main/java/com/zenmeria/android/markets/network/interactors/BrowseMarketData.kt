/*
 * Result of browsing one category: either the markets it holds or the list of child categories it
 * splits into.
 */
package com.zenmeria.android.markets.network.interactors

import com.zenmeria.android.markets.network.models.MarketListItemModel
import com.zenmeria.android.markets.network.responses.MarketCategory

sealed class BrowseMarketData {
    data class Markets(val markets: List<MarketListItemModel>) : BrowseMarketData()

    data class Categories(val categories: List<MarketCategory>) : BrowseMarketData()
}
