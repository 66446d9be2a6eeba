/*
 * Pairs an aggregation key with its aggregated positions in two forms. List adds the market's list
 * data, and Detail also keeps buy and sell positions as separate aggregates. Both subclasses
 * override the parent's properties and pass them to its constructor.
 */
package com.ig.android.core.dealing.trade.positions.aggregation

import com.ig.android.core.dealing.data.MarketData

sealed class AggregationBucket(
    open val aggregationKey: AggregationKey,
    open val aggregatedPositions: AggregatedPositions
) {
    data class List(
        override val aggregationKey: AggregationKey,
        override val aggregatedPositions : AggregatedPositions,
        val marketData: MarketData.List
    ): AggregationBucket(aggregationKey, aggregatedPositions)

    data class Detail(
        override val aggregationKey: AggregationKey,
        override val aggregatedPositions: AggregatedPositions,
        val buyPositions: AggregatedPositions,
        val sellPositions: AggregatedPositions
    ): AggregationBucket(aggregationKey, aggregatedPositions)
}
