package com.ig.android.core.dealing.trade.positions.aggregation

import java.math.BigDecimal

/**
 * Null for Empty or Mixed markers, or for a Tradeable marker without a level.
 */
val AggregationBucket.aggregateKnockoutLevel: BigDecimal?
    get() = (aggregatedPositions.aggregationMarker as? AggregationMarker.Tradeable)?.knockoutLevel
