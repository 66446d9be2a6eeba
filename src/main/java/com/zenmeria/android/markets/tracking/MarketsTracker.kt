package com.zenmeria.android.markets.tracking

/**
 * Records search and selection events for the markets screens.
 */
interface MarketsTracker {
    fun trackQuery(query: String)
    fun trackCleared()
    /**
     * Takes an identifier of the chosen item rather than the item itself.
     */
    fun trackItem(identifier: String)
}
