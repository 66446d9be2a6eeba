/*
 * Holds browsable market categories and market items, both defaulting to empty lists.
 */
package com.zenmeria.android.markets.network.responses

import com.zenmeria.android.markets.network.models.MarketListItemModel

data class BrowseMarkets(
    val categories: List<MarketCategory> = emptyList(),
    val markets: List<MarketListItemModel> = emptyList()
) {

}
