/*
 * Maps a market-and-bucket pair to its bucket detail for RxJava operators; it holds no state, so
 * the one shared instance serves every stream.
 */
package com.ig.android.core.dealing

import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationBucket

import io.reactivex.functions.Function

internal class BucketDetailSelector :
    Function<Pair<MarketData.Detail, AggregationBucket.Detail>, AggregationBucket.Detail> {

    companion object {
        val instance = BucketDetailSelector()
    }

    override fun apply(marketAndBucket: Pair<MarketData.Detail, AggregationBucket.Detail>) = marketAndBucket.second
}
