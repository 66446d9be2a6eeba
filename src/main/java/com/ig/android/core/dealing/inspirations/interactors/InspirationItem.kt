/*
 * The two kinds of entry an inspirations list holds: a whole watchlist, or one recently traded
 * market.
 */
package com.ig.android.core.dealing.inspirations.interactors

import com.ig.android.core.dealing.inspirations.model.InspirationMarketModel
import com.ig.android.core.dealing.inspirations.model.WatchlistModel

sealed class InspirationItem {
    data class Watchlist(val watchlist: WatchlistModel) : InspirationItem()
    data class RecentlyTradedMarket(val market: InspirationMarketModel) : InspirationItem()
}
