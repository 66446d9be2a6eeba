/*
 * Models an open position in three kinds: OTC (in list and detail forms), share dealing and MTF.
 * Each kind overrides positionRates with its own PositionRates subtype. Code that matches on the
 * kind therefore gets the narrowed rates without casting.
 */
package com.ig.android.core.dealing.data

import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.streaming.position.PositionRates
import java.math.BigDecimal

/**
 * An open position as the position list, the market details and the position stream give it;
 * each kind narrows positionRates to its own PositionRates variant.
 */
sealed class PositionData {
    abstract val dealId: String
    abstract val direction: Direction
    abstract val currency: Currency.Basic
    abstract val positionRates: PositionRates
    abstract val displayName: String
    abstract val displayPeriod: String
    abstract val exchangeRateEpic: String

    /**
     * Only OTC positions carry a knockout level and a period alongside displayPeriod.
     */
    sealed class Otc : PositionData() {
        abstract override val positionRates: PositionRates.Otc.Individual
        /**
         * Nullable, so a position without a knockout holds null here.
         */
        abstract val knockoutLevel: BigDecimal?
        abstract val period: String

        /**
         * dma is only sent for positions dealt through direct market access.
         */
        data class List(
            override val dealId: String,
            override val direction: Direction,
            override val currency: Currency.Basic,
            override val positionRates: PositionRates.Otc.Individual,
            override val knockoutLevel: BigDecimal?,
            override val displayName: String,
            override val displayPeriod: String,
            override val exchangeRateEpic: String,
            override val period: String,
            val riskType: RiskType,
            val createdDate: Long,
            val dma: Dma? = null
        ) : Otc()

        /**
         * Has the same fields as List, minus riskType, createdDate and dma.
         */
        data class Detail(
            override val dealId: String,
            override val direction: Direction,
            override val currency: Currency.Basic,
            override val positionRates: PositionRates.Otc.Individual,
            override val knockoutLevel: BigDecimal?,
            override val displayName: String,
            override val displayPeriod: String,
            override val period: String,
            override val exchangeRateEpic: String
        ) : Otc()
    }

    /**
     * Unlike Mtf, a share dealing position stores its own direction.
     */
    data class ShareDealing(
        override val dealId: String,
        override val direction: Direction,
        override val currency: Currency.Basic,
        override val positionRates: PositionRates.ShareDealing,
        override val displayName: String,
        override val displayPeriod: String,
        override val exchangeRateEpic: String
    ) : PositionData()

    /**
     * MTF turbos are only ever bought, so an MTF position carries no direction of its own.
     */
    data class Mtf(
        override val dealId: String,
        override val currency: Currency.Basic,
        override val positionRates: PositionRates.Mtf,
        override val displayName: String,
        override val displayPeriod: String,
        override val exchangeRateEpic: String
    ) : PositionData() {
        /**
         * A computed property outside the constructor, so it is not part of equals, hashCode,
         * toString or copy.
         */
        override val direction: Direction
            get() = Direction.BUY
    }
}
