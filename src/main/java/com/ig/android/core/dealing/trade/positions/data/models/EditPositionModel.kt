package com.ig.android.core.dealing.trade.positions.data.models

import com.ig.android.core.dealing.data.StopType
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.instruments.data.Rates
import java.math.BigDecimal

/**
 * Base class to hold data required for position edit requests.
 *
 * [Individual] and [Aggregated] inherit from this class and are the models we actually pass when editing individual
 * and aggregated (OTC) positions.
 *
 * The class is sealed so all of its types are defined in this file and its constructor is hidden.
 */
public sealed class EditPositionModel constructor(
    public open val rates: Rates?,
    public open val stopType: StopType?,
    public open val stopLevel: BigDecimal?,
    public open val trailingDistance: BigDecimal?,
    public open val trailingIncrement: BigDecimal?,
    public open val limitLevel: BigDecimal?,
    public open val positionRates: PositionRates.Otc?,
) {
    /**
     * Model class for which to hold data for editing individual positions
     */
    public data class Individual(
        override val limitLevel: BigDecimal?,
        override val stopType: StopType?,
        override val stopLevel: BigDecimal?,
        override val trailingDistance: BigDecimal?,
        override val trailingIncrement: BigDecimal?,
        override val rates: Rates?,
        override val positionRates: PositionRates.Otc.Individual?,
    ) : EditPositionModel(
        rates = rates,
        stopType = stopType,
        stopLevel = stopLevel,
        trailingDistance = trailingDistance,
        trailingIncrement = trailingIncrement,
        limitLevel = limitLevel,
        positionRates = positionRates,
    )

    /** Model class for which to hold data for editing aggregated (OTC) positions. */
    public data class Aggregated(
        override val limitLevel: BigDecimal?,
        override val stopType: StopType?,
        override val stopLevel: BigDecimal?,
        override val trailingDistance: BigDecimal?,
        override val trailingIncrement: BigDecimal?,
        override val rates: Rates?,
        override val positionRates: PositionRates.Otc.Aggregated?,
        val removeAllLimits: Boolean,
        val removeAllStops: Boolean,
    ) : EditPositionModel(
        rates = rates,
        stopType = stopType,
        stopLevel = stopLevel,
        trailingDistance = trailingDistance,
        trailingIncrement = trailingIncrement,
        limitLevel = limitLevel,
        positionRates = positionRates,
    )
}
