/*
 * Returns the Optional order detail from a triple of market, order and bucket unchanged, so the
 * empty case that MarketWithOtcPairMapper cannot take is kept.
 */
package com.ig.android.core.dealing

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationBucket
import io.reactivex.functions.Function

internal object OtcOptionalExtractor : Function<Triple<MarketData.Detail, Optional<OrderData.Otc.Detail>, AggregationBucket.Detail>, Optional<OrderData.Otc.Detail>> {
    override fun apply(marketOrderAndBucket: Triple<MarketData.Detail, Optional<OrderData.Otc.Detail>, AggregationBucket.Detail>) = marketOrderAndBucket.second
}
