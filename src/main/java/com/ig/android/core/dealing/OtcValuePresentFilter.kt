/*
 * Serves as an RxJava filter predicate over triples of market, optional order and bucket.
 */
package com.ig.android.core.dealing

import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.Value
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationBucket
import io.reactivex.functions.Predicate

internal object OtcValuePresentFilter : Predicate<Triple<MarketData.Detail, Optional<OrderData.Otc.Detail>, AggregationBucket.Detail>> {
    /**
     * True only when the Optional is a Value instance. In an RxJava filter, false drops the whole
     * triple.
     */
    override fun test(marketOrderAndBucket: Triple<MarketData.Detail, Optional<OrderData.Otc.Detail>, AggregationBucket.Detail>) = marketOrderAndBucket.second is Value
}
