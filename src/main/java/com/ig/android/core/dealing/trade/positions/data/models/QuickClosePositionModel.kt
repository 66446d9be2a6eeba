/*
 * Holds the direction, aggregated OTC position rates, aggregation marker and market rates a
 * quick-close order needs. Callers can fill the two position fields directly or let the secondary
 * constructor copy them from an aggregated position's details.
 */
package com.ig.android.core.dealing.trade.positions.data.models

import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationMarker
import com.ig.android.core.instruments.data.Rates

/**
 * Lightweight model holding fields required to place a "quick close" order
 *
 * [positionRates] and [aggregationMarker] can be taken from [PositionDetails.Otc.Aggregated].
 */
public data class QuickClosePositionModel(
    public val direction: Direction?,
    public val positionRates: PositionRates.Otc.Aggregated?,
    public val aggregationMarker: AggregationMarker?,
    public val rates: Rates?,
) {

    /**
     * Safe calls mean a null positionDetails gives null positionRates and a null aggregationMarker
     * instead of throwing.
     */
    public constructor(
        direction: Direction?,
        positionDetails: PositionDetails.Otc.Aggregated?,
        rates: Rates?,
    ) : this(
        direction = direction,
        positionRates = positionDetails?.positionRates,
        aggregationMarker = positionDetails?.aggregationMarker,
        rates = rates,
    )
}
