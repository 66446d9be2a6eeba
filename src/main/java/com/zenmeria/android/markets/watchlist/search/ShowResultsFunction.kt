/*
 * Passes each list of search results, including an empty one, straight to the view for display.
 */
package com.zenmeria.android.markets.watchlist.search

import com.zenmeria.android.markets.network.models.MarketListItemModel

internal class ShowResultsFunction(private val view: MarketSearchView) :
    (List<MarketListItemModel>) -> Unit {

    override fun invoke(markets: List<MarketListItemModel>) {
        view.showResults(markets)
    }
}
