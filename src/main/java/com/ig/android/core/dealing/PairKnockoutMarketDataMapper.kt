package com.ig.android.core.dealing

import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationBucket
import com.ig.android.core.dealing.trade.positions.aggregation.aggregateKnockoutLevel
import com.ig.android.core.dealing.trade.rates.MarketDataWithKnockout
import com.ig.android.core.instruments.data.KnockoutLevelSource
import io.reactivex.functions.Function

/**
 * Pair counterpart of TripleKnockoutMarketDataMapper: the knockout level comes from the bucket and is
 * wrapped through optionalOf, so it may be absent.
 */
internal object PairKnockoutMarketDataMapper : Function<Pair<MarketData.Detail, AggregationBucket.Detail>, MarketDataWithKnockout> {
    override fun apply(marketAndBucket: Pair<MarketData.Detail, AggregationBucket.Detail>) =
            MarketDataWithKnockout(marketAndBucket.first, KnockoutLevelSource.Value(marketAndBucket.second.aggregateKnockoutLevel.optionalOf()))
}
