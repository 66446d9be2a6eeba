package com.zenmeria.android.markets.tracking

/**
 * Records search and selection events for the markets screens.
 */
interface MarketsTracker {
    fun trackQuery(query: String)
    fun trackWatchlistsScreen()
    /**
     * Takes the id of the loaded watchlist rather than the watchlist itself.
     */
    fun trackWatchlistLoaded(watchlistId: String)
}
