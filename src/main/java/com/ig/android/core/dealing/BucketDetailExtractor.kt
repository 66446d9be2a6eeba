/*
 * Maps a market-and-bucket pair to its bucket detail and drops the market detail, for use as an
 * RxJava map function.
 */
package com.ig.android.core.dealing

import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationBucket
import io.reactivex.functions.Function

internal object BucketDetailExtractor : Function<Pair<MarketData.Detail, AggregationBucket.Detail>, AggregationBucket.Detail> {
    override fun apply(marketAndBucket: Pair<MarketData.Detail, AggregationBucket.Detail>) = marketAndBucket.second
}
