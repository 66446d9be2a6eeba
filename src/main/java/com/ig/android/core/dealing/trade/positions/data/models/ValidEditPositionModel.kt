/*
 * Holds validated edit-ticket data in individual and aggregated variants. Only the aggregated
 * variant adds flags for removing all limits and all stops.
 */
package com.ig.android.core.dealing.trade.positions.data.models

import com.ig.android.core.dealing.data.Limit
import com.ig.android.core.dealing.data.Stop
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.instruments.data.Rates

/**
 * Non-null counterpart of EditPositionModel, with the stop and limit inputs turned into levels.
 */
sealed class ValidEditPositionModel {
    abstract val rates: Rates
    /**
     * The limit and stop levels may each be null, so a valid edit need not carry either one.
     */
    abstract val limitLevel: Limit.Level?
    abstract val stopLevel: Stop.Level?
    abstract val direction: Direction
    /**
     * Each subclass narrows this to its matching OTC variant.
     */
    abstract val positionRates: PositionRates.Otc

    data class Individual(
        override val rates: Rates,
        override val limitLevel: Limit.Level?,
        override val stopLevel: Stop.Level?,
        override val direction: Direction,
        override val positionRates: PositionRates.Otc.Individual
    ) : ValidEditPositionModel()

    /**
     * The two remove-all flags exist only on this variant. Code that reads them must first check
     * for Aggregated.
     */
    data class Aggregated(
        override val rates: Rates,
        override val limitLevel: Limit.Level?,
        override val stopLevel: Stop.Level?,
        override val direction: Direction,
        override val positionRates: PositionRates.Otc.Aggregated,
        val isRemoveAllLimits: Boolean,
        val isRemoveAllStops: Boolean
    ) : ValidEditPositionModel()
}
