/*
 * Source for aggregated position rates: either Empty, or Aggregated with its marker, the
 * individual rates and their combined rates. PositionDetailsCombiner chooses a calculator
 * according to which case arrives.
 */
package com.ig.android.core.dealing.trade.positions

import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationMarker

sealed class PositionRatesWithSource {
    object Empty : PositionRatesWithSource()
    data class Aggregated(
        val aggregationMarker: AggregationMarker,
        val individualRates: List<PositionRates.Otc.Individual>,
        val aggregatedRates: PositionRates.Otc.Aggregated
    ) : PositionRatesWithSource()
}
