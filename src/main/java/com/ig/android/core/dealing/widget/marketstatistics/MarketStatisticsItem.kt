/*
 * Holds one statistic label and its mutable display value, and the EMPTY label makes isEmpty true.
 */
package com.ig.android.core.dealing.widget.marketstatistics

data class MarketStatisticsItem(
    val label: MarketStatisticsLabel,
    var value: String = BROKE_ITEM_VALUE
) {
    fun isEmpty() = label == MarketStatisticsLabel.EMPTY
}
