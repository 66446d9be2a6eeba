/*
 * Drops the optional OTC order from a market, order and bucket triple and keeps the market and
 * bucket as a pair for the bucket mappers.
 */
package com.ig.android.core.dealing

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationBucket

import io.reactivex.functions.Function

internal class TripleToBucketPairMapper :
    Function<Triple<MarketData.Detail, Optional<OrderData.Otc.Detail>, AggregationBucket.Detail>, Pair<MarketData.Detail, AggregationBucket.Detail>> {

    companion object {
        val instance = TripleToBucketPairMapper()
    }

    /**
     * The middle element is never read, so a present order and an absent one give the same pair.
     */
    override fun apply(marketOrderAndBucket: Triple<MarketData.Detail, Optional<OrderData.Otc.Detail>, AggregationBucket.Detail>) =
        marketOrderAndBucket.first to marketOrderAndBucket.third
}
