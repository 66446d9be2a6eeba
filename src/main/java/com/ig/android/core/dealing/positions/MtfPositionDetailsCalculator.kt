/*
 * Builds a PositionDetails.Mtf snapshot for one MTF position from fresh rates, following the same
 * path as the OTC calculators. One price lookup feeds the profit/loss function and the current
 * value, and the stored opening level feeds the opening value. The result carries no direction
 * field, and the side of the quote is fixed rather than taken from the position.
 */
package com.ig.android.core.dealing.positions

import com.ig.android.core.dealing.data.MonetaryAmount
import com.ig.android.core.dealing.data.MultipleCurrencyAmount
import com.ig.android.core.dealing.data.PositionData
import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.trade.exchange.ExchangeData
import com.ig.android.core.dealing.trade.exchange.ForeignCurrencyExchanger
import com.ig.android.core.dealing.trade.positions.positionvalue.PositionValueCalculator
import com.ig.android.core.dealing.utils.PositionType
import com.ig.android.core.dealing.utils.extensions.getPositionPrice
import com.ig.android.core.instruments.data.Rates

import java.math.BigDecimal

internal class MtfPositionDetailsCalculator(
        private val positionData: PositionData.Mtf,
        private val positionRates: PositionRates.Mtf,
        private val pnlCalculator: (BigDecimal) -> MonetaryAmount,
        private val positionValueCalculator: PositionValueCalculator,
        private val foreignCurrencyExchanger: ForeignCurrencyExchanger
) : PositionDetailsCalculator<PositionDetails.Mtf> {
    override fun calculate(rates: Rates, exchangeData: ExchangeData?): PositionDetails.Mtf {
        // The quote side here is always BUY, while the value calculations below still use
        // positionData.direction.
        val positionLevel = rates.getPositionPrice(Direction.BUY, PositionType.EXISTING)
        return PositionDetails.Mtf(
                positionLevel,
                positionData.currency,
                pnlCalculator(positionLevel.value).let {
                    // The exchanged amount is computed next to the profit/loss in the position's
                    // currency; a null exchangeData is forwarded.
                    MultipleCurrencyAmount(it, foreignCurrencyExchanger.exchange(it, exchangeData))
                },
                positionValueCalculator.calculate(
                        price = positionLevel.value,
                        size = positionRates.size,
                        currency = positionData.currency,
                        direction = positionData.direction
                ),
                positionValueCalculator.calculate(
                        price = positionRates.openingLevelValue,
                        size = positionRates.size,
                        currency = positionData.currency,
                        direction = positionData.direction
                ),
                positionData.displayPeriod,
                rates.marketStatus,
                positionRates
        )
    }
}
