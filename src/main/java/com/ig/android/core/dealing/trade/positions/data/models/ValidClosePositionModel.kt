/*
 * Holds validated close-ticket data in two variants, individual and aggregated. Both variants
 * share every field, and differ only in the concrete kind of positionRates each one accepts.
 */
package com.ig.android.core.dealing.trade.positions.data.models

import com.ig.android.core.dealing.markets.data.PositionOrderType
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.trade.positions.data.PositionTimeInForce
import com.ig.android.core.instruments.data.Rates
import java.math.BigDecimal

/**
 * Non-null counterpart of ClosePositionModel, with the slippage resolved to a closing order type
 * and its points through the current price.
 */
sealed class ValidClosePositionModel {
    abstract val rates: Rates
    abstract val closingSize: BigDecimal
    abstract val orderType: PositionOrderType
    /**
     * This stays nullable even in the validated model, so code reading it must handle a missing
     * value.
     */
    abstract val pointsThroughCurrentPrice: BigDecimal?
    abstract val timeInForce: PositionTimeInForce
    /**
     * This is typed as the general OTC rates here. Each subclass narrows it to its own variant, so
     * a when over the sealed class yields the matching type.
     */
    abstract val positionRates: PositionRates.Otc

    /**
     * As a data class it gets value equality and copy, with every field included.
     */
    data class Individual(
        override val rates: Rates,
        override val closingSize: BigDecimal,
        override val orderType: PositionOrderType,
        override val pointsThroughCurrentPrice: BigDecimal?,
        override val timeInForce: PositionTimeInForce,
        override val positionRates: PositionRates.Otc.Individual
    ) : ValidClosePositionModel()

    /**
     * The shape matches Individual except positionRates, which must be the aggregated kind.
     */
    data class Aggregated(
        override val rates: Rates,
        override val closingSize: BigDecimal,
        override val orderType: PositionOrderType,
        override val pointsThroughCurrentPrice: BigDecimal?,
        override val timeInForce: PositionTimeInForce,
        override val positionRates: PositionRates.Otc.Aggregated
    ) : ValidClosePositionModel()
}
