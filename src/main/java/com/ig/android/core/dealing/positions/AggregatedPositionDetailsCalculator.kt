/*
 * Builds a PositionDetails.Otc.Aggregated snapshot for an aggregated OTC position each time new
 * rates arrive. The aggregation marker, the aggregated rates and the calculators are fixed in the
 * constructor. calculate reads the existing-position price from the rates once and feeds that one
 * level into the profit/loss function, the current value and the pips calculator, so every figure
 * in one snapshot rests on the same price.
 */
package com.ig.android.core.dealing.positions

import com.ig.android.core.dealing.data.MonetaryAmount
import com.ig.android.core.dealing.data.MultipleCurrencyAmount
import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.trade.exchange.ExchangeData
import com.ig.android.core.dealing.trade.exchange.ForeignCurrencyExchanger
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationMarker
import com.ig.android.core.dealing.trade.positions.positionvalue.PositionValueCalculator
import com.ig.android.core.dealing.trade.positions.profitloss.PipsProfitLossCalculator
import com.ig.android.core.dealing.utils.PositionType
import com.ig.android.core.dealing.utils.extensions.getPositionPrice
import com.ig.android.core.dealing.utils.extensions.getPositionUnderlyingLevel
import com.ig.android.core.instruments.data.Rates

import java.math.BigDecimal

internal class AggregatedPositionDetailsCalculator(
        private val aggregationMarker: AggregationMarker.Tradeable,
        private val aggregatedPositionRates: PositionRates.Otc.Aggregated,
        private val aggregatedPnlCalculator: (BigDecimal) -> MonetaryAmount,
        private val positionValueCalculator: PositionValueCalculator,
        private val foreignCurrencyExchanger: ForeignCurrencyExchanger,
        private val pipsProfitLossCalculator: PipsProfitLossCalculator,
        private val displayPeriod: String
) : PositionDetailsCalculator<PositionDetails.Otc.Aggregated> {

    override fun calculate(rates: Rates, exchangeData: ExchangeData?): PositionDetails.Otc.Aggregated {
        // PositionType.EXISTING and the marker's direction pick the side of the quote, and every
        // later figure reuses this single level.
        val positionLevel = rates.getPositionPrice(aggregationMarker.direction, PositionType.EXISTING)
        // Profit/loss comes from the injected function in the position's currency and is paired
        // with its exchanged amount; exchangeData may be null and is passed straight to the
        // exchanger.
        val currentProfitLoss = aggregatedPnlCalculator(positionLevel.value).let {
            MultipleCurrencyAmount(it, foreignCurrencyExchanger.exchange(it, exchangeData))
        }
        val underlyingLevel = rates.getPositionUnderlyingLevel()
        val currentValue = positionValueCalculator.calculate(
                price = positionLevel.value,
                size = aggregatedPositionRates.size,
                currency = aggregationMarker.currency,
                direction = aggregationMarker.direction
        )
        // Uses the same size, currency and direction as the current value, so only the price
        // differs: for size 2 opened at 100 and priced now at 110, the two calls get 110 and 100.
        val openingValue = positionValueCalculator.calculate(
                price = aggregatedPositionRates.openingLevelValue,
                size = aggregatedPositionRates.size,
                currency = aggregationMarker.currency,
                direction = aggregationMarker.direction
        )
        val pnlPips = pipsProfitLossCalculator.calculatePips(
                aggregationMarker.direction,
                aggregatedPositionRates.openingLevelValue,
                positionLevel.value
        )

        // The arguments are positional, so reordering them, above all the two values of the same
        // type, would swap fields without a compile error.
        return PositionDetails.Otc.Aggregated(
                positionLevel,
                currentProfitLoss,
                currentValue,
                openingValue,
                rates.marketStatus,
                aggregatedPositionRates,
                displayPeriod,
                aggregationMarker,
                underlyingLevel,
                pnlPips
        )
    }
}
