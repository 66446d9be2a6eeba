/*
 * Takes the market detail out of a triple of market, optional order and bucket, and ignores the
 * other two parts. It is meant for use as an RxJava map function.
 */
package com.ig.android.core.dealing

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationBucket
import io.reactivex.functions.Function

internal object MarketDataExtractor : Function<Triple<MarketData.Detail, Optional<OrderData.Otc.Detail>, AggregationBucket.Detail>, MarketData.Detail> {
    override fun apply(marketOrderAndBucket: Triple<MarketData.Detail, Optional<OrderData.Otc.Detail>, AggregationBucket.Detail>) = marketOrderAndBucket.first
}
