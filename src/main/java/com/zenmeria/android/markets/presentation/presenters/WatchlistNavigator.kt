/*
 * Callback that opens a watchlist given its id string; the presenter implements it by reloading
 * the watchlists with that id forced as the selection.
 */
package com.zenmeria.android.markets.presentation.presenters

interface WatchlistNavigator {
    fun openWatchlist(watchlistId: String)
}
