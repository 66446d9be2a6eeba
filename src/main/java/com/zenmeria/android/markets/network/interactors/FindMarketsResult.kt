/*
 * Outcome of a market search: a query that is empty or too short, or the markets found.
 */
package com.zenmeria.android.markets.network.interactors

import com.zenmeria.android.markets.network.models.MarketListItemModel

sealed class FindMarketsResult {
    object TooShort : FindMarketsResult()

    object EmptyPhrase : FindMarketsResult()

    data class Markets(val markets: List<MarketListItemModel>) : FindMarketsResult()
}
