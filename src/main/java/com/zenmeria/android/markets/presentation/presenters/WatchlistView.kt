/*
 * Operations the watchlist presenter calls on its screen: toggling the loading, error, empty and
 * list states, supplying the watchlists with a selected index and the market rows, and receiving
 * epics for adding markets.
 */
package com.zenmeria.android.markets.presentation.presenters

import com.zenmeria.android.markets.network.models.MarketListItemModel
import com.zenmeria.android.markets.network.models.WatchlistModel
import java.util.ArrayList

interface WatchlistView {
    fun showParentTitle()
    fun setSelectedIndex(index: Int)
    fun setAddMarketsVisible(visible: Boolean)
    fun setAddMarketsAction(action: (() -> Unit)?)
    fun setMarkets(markets: List<MarketListItemModel>)
    /**
     * isDefault carries the selected watchlist's editable flag.
     */
    fun setEmptyState(visible: Boolean, isDefault: Boolean)

    /**
     * Receives the epics of the shown markets along with the selected watchlist id.
     */
    fun setWatchlistIds(watchlistIds: ArrayList<String>, selectedWatchlistId: String)
    fun setErrorVisible(visible: Boolean)
    fun setLoading(loading: Boolean)
    fun setListVisible(visible: Boolean)
    fun setWatchlists(watchlists: List<WatchlistModel>)
    fun onTabShown()

}
