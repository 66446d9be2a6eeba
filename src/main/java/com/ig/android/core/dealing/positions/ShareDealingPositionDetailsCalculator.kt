/*
 * Builds the share dealing position details for one holding from the latest market rates. The
 * current price for the position's direction drives the profit and loss, which comes from the
 * injected pnlCalculator and is also converted into the account currency. The position value is
 * computed twice with the same size, currency and direction: once at the current price and once at
 * the opening level.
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

internal class ShareDealingPositionDetailsCalculator(
        private val positionData: PositionData.ShareDealing,
        private val positionRates: PositionRates.ShareDealing,
        private val pnlCalculator: (openLevelValue: BigDecimal) -> MonetaryAmount,
        private val positionValueCalculator: PositionValueCalculator,
        private val foreignCurrencyExchanger: ForeignCurrencyExchanger
) : PositionDetailsCalculator<PositionDetails.ShareDealing> {

    /**
     * exchangeData may be null; it is passed straight to the exchanger, which produces the account
     * currency amount.
     */
    override fun calculate(rates: Rates,
                           exchangeData: ExchangeData?): PositionDetails.ShareDealing {

        // The price side depends on the position's direction and on it being an existing position
        // rather than a new order.
        val positionPrice = rates.getPositionPrice(positionData.direction, PositionType.EXISTING)
        // pnlCalculator receives the numeric value of the current price.
        val profitLoss: MonetaryAmount = pnlCalculator(positionPrice.value)

        // Both value figures use positionRates.size and differ only in price, current versus
        // opening level. The trade currency P&L is the amount converted for the account currency,
        // and creditBalance is taken from the rates' book cost.
        return PositionDetails.ShareDealing(
                currentLevel = positionPrice,
                direction = positionData.direction,
                currency = positionData.currency,
                profitLoss = MultipleCurrencyAmount(
                        tradeCurrency = profitLoss,
                        accountCurrency = foreignCurrencyExchanger.exchange(profitLoss, exchangeData)
                ),
                positionValue = positionValueCalculator.calculate(
                        price = positionPrice.value,
                        size = positionRates.size,
                        currency = positionData.currency,
                        direction = positionData.direction
                ),
                openingPositionValue = positionValueCalculator.calculate(
                        price = positionRates.openingLevelValue,
                        size = positionRates.size,
                        currency = positionData.currency,
                        direction = positionData.direction
                ),
                displayPeriod = positionData.displayPeriod,
                marketStatus = rates.marketStatus,
                positionRates = positionRates,
                creditBalance = positionRates.bookCost)
    }
}
