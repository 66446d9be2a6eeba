/*
 * Returns the market detail from a market-and-bucket pair and drops the bucket, for use as an
 * RxJava map function.
 */
package com.ig.android.core.dealing

import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationBucket
import io.reactivex.functions.Function

internal object PairMarketDataExtractor : Function<Pair<MarketData.Detail, AggregationBucket.Detail>, MarketData.Detail> {
    override fun apply(marketAndBucket: Pair<MarketData.Detail, AggregationBucket.Detail>) = marketAndBucket.first
}
