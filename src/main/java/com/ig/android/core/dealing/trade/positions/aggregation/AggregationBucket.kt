package com.ig.android.core.dealing.trade.positions.aggregation

import com.ig.android.core.dealing.data.MarketData

/**
 * Groups positions under one key; List carries list market data, Detail splits positions into buy
 * and sell groups too.
 */
sealed class AggregationBucket(
    open val aggregationKey: AggregationKey,
    open val keyAggregatedPositions: AggregatedPositions
) {
    data class List(
        override val aggregationKey: AggregationKey,
        override val keyAggregatedPositions : AggregatedPositions,
        val marketData: MarketData.List
    ): AggregationBucket(aggregationKey, keyAggregatedPositions)

    data class Detail(
        override val aggregationKey: AggregationKey,
        override val keyAggregatedPositions: AggregatedPositions,
        val buyAggregatedPositions: AggregatedPositions,
        val sellAggregatedPositions: AggregatedPositions
    ): AggregationBucket(aggregationKey, keyAggregatedPositions)
}
