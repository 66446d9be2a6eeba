/*
 * Builds the lighter PositionDetails.Otc.List snapshot for one OTC position shown in a list. It
 * follows the same path as the detail calculator: one existing-position price lookup for the
 * position's direction drives the profit/loss and the current value, and the stored opening level
 * drives the opening value. It adds the creation date in place of a knockout level or an
 * underlying level.
 */
package com.ig.android.core.dealing.positions

import com.ig.android.core.dealing.data.MonetaryAmount
import com.ig.android.core.dealing.data.MultipleCurrencyAmount
import com.ig.android.core.dealing.data.PositionData
import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.trade.exchange.ExchangeData
import com.ig.android.core.dealing.trade.exchange.ForeignCurrencyExchanger
import com.ig.android.core.dealing.trade.positions.positionvalue.PositionValueCalculator
import com.ig.android.core.dealing.utils.PositionType
import com.ig.android.core.dealing.utils.extensions.getPositionPrice
import com.ig.android.core.instruments.data.Rates

import java.math.BigDecimal

internal class ListPositionDetailsCalculator(
        private val positionData: PositionData.Otc.List,
        private val positionRates: PositionRates.Otc.Individual,
        private val pnlCalculator: (BigDecimal) -> MonetaryAmount,
        private val positionValueCalculator: PositionValueCalculator,
        private val foreignCurrencyExchanger: ForeignCurrencyExchanger
) : PositionDetailsCalculator<PositionDetails.Otc.List> {

    override fun calculate(rates: Rates, exchangeData: ExchangeData?): PositionDetails.Otc.List {
        // Read once so that every figure in the row rests on the same price.
        val positionLevel = rates.getPositionPrice(positionData.direction, PositionType.EXISTING)
        return PositionDetails.Otc.List(
                positionLevel,
                positionData.direction,
                positionData.currency,
                pnlCalculator(positionLevel.value).let {
                    // The exchanged amount is produced alongside the original; exchangeData may be
                    // null and is forwarded as it is.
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
                positionRates,
                positionData.createdDate
        )
    }
}
