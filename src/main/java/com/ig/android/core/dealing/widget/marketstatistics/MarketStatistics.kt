/*
 * Pairs a statistic label with the Flowable that emits its displayed items.
 */
package com.ig.android.core.dealing.widget.marketstatistics

import io.reactivex.Flowable

data class MarketStatistics(
    val label: MarketStatisticsLabel,
    val updates: Flowable<MarketStatisticsItem>
)
