/*
 * Turns a market-and-bucket pair into market data with a fixed knockout level, taken from the
 * bucket's aggregated knockout level rather than from a live stream.
 */
package com.ig.android.core.dealing

import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationBucket
import com.ig.android.core.dealing.trade.positions.aggregation.aggregateKnockoutLevel
import com.ig.android.core.dealing.trade.rates.MarketDataWithKnockout
import com.ig.android.core.instruments.data.KnockoutLevelSource

import io.reactivex.functions.Function

internal class KnockoutMarketDataMapper :
    Function<Pair<MarketData.Detail, AggregationBucket.Detail>, MarketDataWithKnockout> {

    companion object {
        val instance = KnockoutMarketDataMapper()
    }

    /**
     * KnockoutLevelSource.Value holds one snapshot, so a changed aggregate level only shows up
     * when a new pair passes through this mapper.
     */
    override fun apply(marketAndBucket: Pair<MarketData.Detail, AggregationBucket.Detail>) =
        MarketDataWithKnockout(marketAndBucket.first, KnockoutLevelSource.Value(optionalOf(marketAndBucket.second.aggregateKnockoutLevel)))
}
