package com.ig.android.core.dealing.trade.positions.aggregation

import com.ig.android.core.dealing.data.PositionData

/**
 * The marker summarises what all positions share; the extension functions keep the two consistent.
 */
data class AggregatedPositions(
    val aggregationMarker: AggregationMarker,
    val positions: List<PositionData.Otc.List>
) {
    /**
     * The positions of one aggregate share their market, so the first one's period stands for all;
     * an aggregate of no positions has none.
     */
    val displayPeriod: String
        get() = positions.firstOrNull()?.displayPeriod.orEmpty()
}
