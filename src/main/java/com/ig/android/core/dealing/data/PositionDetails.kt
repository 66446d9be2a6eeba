/*
 * Describes a position priced at live rates. It has the same kinds as PositionData, plus an OTC
 * aggregate over all of one market's positions. Aggregated reads its direction and currency from
 * its aggregation marker, and emptyAggregated supplies a placeholder aggregate for a market with
 * no positions. Mtf fixes its direction to BUY, as PositionData.Mtf does.
 */
package com.ig.android.core.dealing.data

import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationMarker
import com.ig.android.core.instruments.data.MarketStatus
import com.ig.android.core.instruments.data.Price
import java.math.BigDecimal

/**
 * A position valued at the live rates: the current closing level, the profit or loss, and the
 * position's value now and when it was opened.
 */
sealed class PositionDetails {
    abstract val currentLevel: Price
    abstract val direction: Direction
    abstract val currency: Currency
    abstract val profitLoss: MultipleCurrencyAmount
    abstract val positionValue: MonetaryAmount
    abstract val openingPositionValue: MonetaryAmount
    abstract val displayPeriod: String
    abstract val marketStatus: MarketStatus
    /**
     * Each subtype overrides this with a narrower PositionRates type.
     */
    abstract val positionRates: PositionRates

    /**
     * True for the aggregate of no positions at all.
     */
    val isEmptyAggregated: Boolean
        get() = this is Otc.Aggregated && positionRates.dealIds.isEmpty()

    /**
     * Narrows positionRates to PositionRates.Otc. Its subtypes narrow it further, to Individual or
     * Aggregated.
     */
    sealed class Otc : PositionDetails() {
        abstract override val positionRates: PositionRates.Otc

        // The individual position row, and the only OTC kind here that keeps createdDate.
        data class List(
            override val currentLevel: Price,
            override val direction: Direction,
            override val currency: Currency,
            override val profitLoss: MultipleCurrencyAmount,
            override val positionValue: MonetaryAmount,
            override val openingPositionValue: MonetaryAmount,
            override val displayPeriod: String,
            override val marketStatus: MarketStatus,
            override val positionRates: PositionRates.Otc.Individual,
            val createdDate: Long
        ) : Otc()

        /**
         * underlyingLevel is the underlying market's level for a knockout, Price zero otherwise.
         */
        data class Detail(
            override val currentLevel: Price,
            override val direction: Direction,
            override val currency: Currency,
            override val profitLoss: MultipleCurrencyAmount,
            override val positionValue: MonetaryAmount,
            override val openingPositionValue: MonetaryAmount,
            override val displayPeriod: String,
            override val marketStatus: MarketStatus,
            override val positionRates: PositionRates.Otc.Individual,
            val knockoutLevel: BigDecimal?,
            val underlyingLevel: Price
        ) : Otc()

        /**
         * All positions of one market taken together; direction and currency come from the
         * aggregation marker, which only a tradeable aggregate carries.
         */
        data class Aggregated(
            override val currentLevel: Price,
            override val profitLoss: MultipleCurrencyAmount,
            override val positionValue: MonetaryAmount,
            override val openingPositionValue: MonetaryAmount,
            override val marketStatus: MarketStatus,
            override val positionRates: PositionRates.Otc.Aggregated,
            override val displayPeriod: String,
            val aggregationMarker: AggregationMarker,
            val underlyingLevel: Price,
            val profitLossInPips: BigDecimal
        ) : Otc() {
            // Casts the marker, so any marker that is not AggregationMarker.Tradeable makes this
            // getter throw ClassCastException. Check the marker type before reading the direction
            // of an aggregate that may be empty.
            override val direction: Direction
                get() = (aggregationMarker as AggregationMarker.Tradeable).direction

            // Uses the same cast as direction and fails the same way for a marker that is not
            // Tradeable.
            override val currency: Currency
                get() = (aggregationMarker as AggregationMarker.Tradeable).currency
        }
    }

    data class ShareDealing(
        override val currentLevel: Price,
        override val direction: Direction,
        override val currency: Currency,
        override val profitLoss: MultipleCurrencyAmount,
        override val positionValue: MonetaryAmount,
        override val openingPositionValue: MonetaryAmount,
        override val displayPeriod: String,
        override val marketStatus: MarketStatus,
        override val positionRates: PositionRates.ShareDealing,
        val creditBalance: BigDecimal
    ) : PositionDetails()

    /**
     * Takes no direction parameter, because the override below fixes the side.
     */
    data class Mtf(
        override val currentLevel: Price,
        override val currency: Currency,
        override val profitLoss: MultipleCurrencyAmount,
        override val positionValue: MonetaryAmount,
        override val openingPositionValue: MonetaryAmount,
        override val displayPeriod: String,
        override val marketStatus: MarketStatus,
        override val positionRates: PositionRates.Mtf
    ) : PositionDetails() {
        /**
         * Computed, so like PositionData.Mtf.direction it stays out of equals, hashCode, toString
         * and copy.
         */
        override val direction: Direction
            get() = Direction.BUY
    }

    companion object {
        /**
         * Builds a new instance on each call. It has zero amounts, empty prices, UNAVAILABLE
         * status, empty aggregated rates, an empty display period, AggregationMarker.Empty and
         * zero profitLossInPips.
         */
        fun emptyAggregated(): Otc.Aggregated = Otc.Aggregated(
                currentLevel = Price.empty,
                profitLoss = MultipleCurrencyAmount.default,
                positionValue = MonetaryAmount.ZERO,
                openingPositionValue = MonetaryAmount.ZERO,
                marketStatus = MarketStatus.UNAVAILABLE,
                positionRates = PositionRates.Otc.Aggregated.empty,
                displayPeriod = "",
                aggregationMarker = AggregationMarker.Empty,
                underlyingLevel = Price.empty,
                profitLossInPips = BigDecimal.ZERO
        )
    }
}
