/*
 * Combines a triple's market detail with the knockout level aggregated on its bucket into one
 * MarketDataWithKnockout.
 */
package com.ig.android.core.dealing

import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationBucket
import com.ig.android.core.dealing.trade.positions.aggregation.aggregateKnockoutLevel
import com.ig.android.core.dealing.trade.rates.MarketDataWithKnockout
import com.ig.android.core.instruments.data.KnockoutLevelSource
import io.reactivex.functions.Function

internal object TripleKnockoutMarketDataMapper : Function<Triple<MarketData.Detail, Optional<OrderData.Otc.Detail>, AggregationBucket.Detail>, MarketDataWithKnockout> {
    /**
     * Reads only the first and third parts, so the Optional order has no effect. The bucket's
     * aggregateKnockoutLevel goes through optionalOf and is always wrapped as a
     * KnockoutLevelSource.Value.
     */
    override fun apply(marketOrderAndBucket: Triple<MarketData.Detail, Optional<OrderData.Otc.Detail>, AggregationBucket.Detail>) =
            MarketDataWithKnockout(marketOrderAndBucket.first, KnockoutLevelSource.Value(marketOrderAndBucket.third.aggregateKnockoutLevel.optionalOf()))
}
