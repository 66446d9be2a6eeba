/*
 * Stamps position rates from either source onto one captured quick-close model, one emission at a
 * time, as the second stage of the quick-close stream.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.trade.positions.PositionRatesWithSource
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationMarker
import com.ig.android.core.dealing.trade.positions.data.models.QuickClosePositionModel
import io.reactivex.functions.Function

internal class QuickClosePositionRatesMapper(
    private val model: QuickClosePositionModel
) : Function<PositionRatesWithSource, QuickClosePositionModel> {

    override fun apply(positionRatesWithSource: PositionRatesWithSource) =
        when (positionRatesWithSource) {
            is PositionRatesWithSource.Aggregated -> {
                // For an aggregated source, both its rates and its marker are copied onto the
                // model.
                model.copy(
                    positionRates = positionRatesWithSource.aggregatedRates,
                    aggregationMarker = positionRatesWithSource.aggregationMarker
                )
            }
            is PositionRatesWithSource.Empty -> {
                // An empty source still yields a model, with empty aggregated OTC rates and an
                // empty marker in place of whatever the captured model held.
                model.copy(
                    positionRates = PositionRates.Otc.Aggregated.empty,
                    aggregationMarker = AggregationMarker.Empty
                )
            }
        }
}
