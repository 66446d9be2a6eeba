/*
 * Narrows a triple of market, optional order and bucket to a market-and-bucket pair, the input
 * shape that BucketDetailExtractor and PairMarketDataExtractor take.
 */
package com.ig.android.core.dealing

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationBucket
import io.reactivex.functions.Function

internal object MarketWithBucketPairMapper : Function<Triple<MarketData.Detail, Optional<OrderData.Otc.Detail>, AggregationBucket.Detail>, Pair<MarketData.Detail, AggregationBucket.Detail>> {
    /**
     * The Optional order is dropped whether or not it holds a value.
     */
    override fun apply(marketOrderAndBucket: Triple<MarketData.Detail, Optional<OrderData.Otc.Detail>, AggregationBucket.Detail>) = marketOrderAndBucket.first to marketOrderAndBucket.third
}
