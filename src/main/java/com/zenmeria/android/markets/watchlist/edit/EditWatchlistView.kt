/*
 * Screen operations the presenter calls to show a watchlist, its markets and selection actions,
 * and the outcome of loading and saving.
 */
package com.zenmeria.android.markets.watchlist.edit

import com.zenmeria.android.markets.network.models.MarketListItemModel

interface EditWatchlistView {

    fun showTitle(title: String)

    fun showMarkets(markets: List<MarketListItemModel>)

    fun notifyItemMoved(fromPosition: Int, toPosition: Int)

    fun close()

    fun showNoConnection()

    fun showSaveSuccess()

    fun showSaveFailure()

    fun showLoadError()

    fun showSelectionActions()

    fun hideSelectionActions()

    fun hideProgress()
}
