/*
 * Contract the presenter drives. It reads typed text from inputChanges and sends back
 * clear-button, progress, results, empty-state, error and navigation updates, with error texts
 * passed as string resource ids.
 */
package com.zenmeria.android.markets.watchlist.search

import androidx.annotation.StringRes
import com.zenmeria.android.markets.network.models.MarketListItemModel
import io.reactivex.Observable

interface MarketSearchView {
    fun inputChanges(): Observable<String>
    fun setClearButtonVisible(visible: Boolean)
    fun changeProgressVisibility(visible: Boolean)
    fun showResults(markets: List<MarketListItemModel>)
    fun showEmptyState()
    fun close()
    fun onWatchlistUpdated()
    fun openMarketDetails(exchangeName: String)
    fun showError(@StringRes messageRes: Int, @StringRes titleRes: Int)
}
