/*
 * Flat-map function that turns a market-and-bucket pair into at most one market-and-positions
 * pair.
 */
package com.ig.android.core.dealing

import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.PositionData
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationBucket

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class OpenPositionsEmitter :
    Function<Pair<MarketData.Detail, AggregationBucket.Detail>, Observable<Pair<MarketData.Detail, PositionData.Otc.List>>> {

    companion object {
        val instance = OpenPositionsEmitter()
    }

    /**
     * An empty positions collection gives Observable.empty(), so the flat-mapped stream skips that
     * bucket; otherwise only the first entry is emitted, e.g. a bucket holding three lists emits
     * one pair with the first list.
     */
    override fun apply(marketAndBucket: Pair<MarketData.Detail, AggregationBucket.Detail>): Observable<Pair<MarketData.Detail, PositionData.Otc.List>> =
        when (!marketAndBucket.second.aggregatedPositions.positions.any()) {
            true -> Observable.empty()
            else -> Observable.just(marketAndBucket.first to marketAndBucket.second.aggregatedPositions.positions.first())
        }
}
