/*
 * Rebuilds the market-and-bucket pair from its own two parts, so the output is a new Pair holding
 * the same market and bucket objects as the input.
 */
package com.ig.android.core.dealing

import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationBucket

import io.reactivex.functions.Function

internal class MarketBucketPairMapper :
    Function<Pair<MarketData.Detail, AggregationBucket.Detail>, Pair<MarketData.Detail, AggregationBucket.Detail>> {

    companion object {
        val instance = MarketBucketPairMapper()
    }

    override fun apply(marketAndBucket: Pair<MarketData.Detail, AggregationBucket.Detail>) = marketAndBucket.first to marketAndBucket.second
}
