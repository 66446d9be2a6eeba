/*
 * Supplies the ordered statistics for a screen, with one implementation per screen mode.
 */
package com.ig.android.core.dealing.widget.marketstatistics

interface MarketStatisticsInteractor {
    fun listStatistics(): List<MarketStatistics>
}
