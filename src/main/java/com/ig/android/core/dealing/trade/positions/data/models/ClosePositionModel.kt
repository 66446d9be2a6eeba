/*
 * Holds the inputs for closing a position, as a sealed type with one variant for a single position
 * and one for an aggregated group of positions. Because the hierarchy is sealed, a `when` over it
 * must handle both variants.
 */
package com.ig.android.core.dealing.trade.positions.data.models

import com.ig.android.core.dealing.data.Slippage
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.trade.positions.data.PositionTimeInForce
import com.ig.android.core.instruments.data.Rates
import java.math.BigDecimal

/**
 * The base constructor takes every value, and each subclass overrides all five as open vals. When
 * code reads a property through the base type, it gets the subclass's value.
 */
sealed class ClosePositionModel(
    open val rates: Rates?,
    open val closingSize: BigDecimal?,
    open val positionTimeInForce: PositionTimeInForce?,
    open val positionRates: PositionRates.Otc?,
    open val slippage: Slippage?
) {

    /**
     * Narrows positionRates to PositionRates.Otc.Individual, so that aggregated rates cannot be
     * put in this variant.
     */
    data class Individual(
        override val rates: Rates?,
        override val closingSize: BigDecimal?,
        override val positionTimeInForce: PositionTimeInForce?,
        override val positionRates: PositionRates.Otc.Individual?,
        override val slippage: Slippage?
    ) : ClosePositionModel(rates, closingSize, positionTimeInForce, positionRates, slippage)

    /**
     * Narrows positionRates to PositionRates.Otc.Aggregated. Apart from that type, its fields
     * match Individual.
     */
    data class Aggregated(
        override val rates: Rates?,
        override val closingSize: BigDecimal?,
        override val positionTimeInForce: PositionTimeInForce?,
        override val positionRates: PositionRates.Otc.Aggregated?,
        override val slippage: Slippage?
    ) : ClosePositionModel(rates, closingSize, positionTimeInForce, positionRates, slippage)
}
