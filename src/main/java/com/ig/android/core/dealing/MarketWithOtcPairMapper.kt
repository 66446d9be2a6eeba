/*
 * Turns a triple of market, optional order and bucket into a pair of market detail and order
 * detail, dropping the bucket.
 */
package com.ig.android.core.dealing

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationBucket
import io.reactivex.functions.Function

internal object MarketWithOtcPairMapper : Function<Triple<MarketData.Detail, Optional<OrderData.Otc.Detail>, AggregationBucket.Detail>, Pair<MarketData.Detail, OrderData.Otc.Detail>> {
    /**
     * The !! throws if orNull() gives null, so only triples whose order passes
     * OtcValuePresentFilter's test should reach this.
     */
    override fun apply(marketOrderAndBucket: Triple<MarketData.Detail, Optional<OrderData.Otc.Detail>, AggregationBucket.Detail>) = marketOrderAndBucket.first to marketOrderAndBucket.second.orNull()!!
}
