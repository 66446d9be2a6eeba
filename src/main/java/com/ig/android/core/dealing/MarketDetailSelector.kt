/*
 * Projects a market-and-bucket pair onto its market detail; the body matches BucketMarketSelector,
 * and the stateless companion instance can be shared across streams.
 */
package com.ig.android.core.dealing

import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationBucket

import io.reactivex.functions.Function

internal class MarketDetailSelector :
    Function<Pair<MarketData.Detail, AggregationBucket.Detail>, MarketData.Detail> {

    companion object {
        val instance = MarketDetailSelector()
    }

    override fun apply(marketAndBucket: Pair<MarketData.Detail, AggregationBucket.Detail>) = marketAndBucket.first
}
