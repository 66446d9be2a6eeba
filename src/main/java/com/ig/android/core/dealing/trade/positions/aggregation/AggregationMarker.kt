/*
 * Marks an aggregate as holding no positions, positions that differ, or positions sharing
 * direction, currency, knockout level and period, which Tradeable records.
 */
package com.ig.android.core.dealing.trade.positions.aggregation

import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.markets.data.Direction

import java.math.BigDecimal

sealed class AggregationMarker {
    object Empty : AggregationMarker()
    object Mixed : AggregationMarker()
    data class Tradeable(
        val direction: Direction,
        val currency: Currency,
        val knockoutLevel: BigDecimal?,
        val period: String
    ) : AggregationMarker()
}
