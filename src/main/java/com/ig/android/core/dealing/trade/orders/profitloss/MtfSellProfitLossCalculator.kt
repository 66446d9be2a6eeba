/*
 * Estimates the profit or loss of selling against an MTF position, in both the trade currency and
 * the account currency. The position's value at the chosen level, minus its opening value, gives a
 * whole-position figure. The injected scaler then maps that figure to the order size, and the
 * exchanger converts the scaled amount to the account currency. Any of these gives Empty: a null
 * or non-positive size, a null or BUY direction, a null or non-positive level, or an empty scaler
 * result.
 */
package com.ig.android.core.dealing.trade.orders.profitloss

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.Value
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.data.MonetaryAmount
import com.ig.android.core.dealing.data.MultipleCurrencyAmount
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.markets.data.DmaOrderType
import com.ig.android.core.dealing.streaming.position.PositionRates
import com.ig.android.core.dealing.trade.exchange.ExchangeData
import com.ig.android.core.dealing.trade.exchange.ForeignCurrencyExchanger
import com.ig.android.core.dealing.trade.orders.data.models.MtfCreateOrderModel
import com.ig.android.core.dealing.utils.extensions.getOrderPrice
import com.ig.android.core.base.isPositive
import com.ig.android.core.instruments.data.Prices
import java.math.BigDecimal

/**
 * pnlScaler receives the order size, the position size and the whole-position amount, in that
 * order.
 */
class MtfSellProfitLossCalculator(
    private val pnlScaler: (BigDecimal, BigDecimal, MonetaryAmount) -> Optional<MonetaryAmount>,
    private val foreignCurrencyExchanger: ForeignCurrencyExchanger,
    private val accountCurrency: String
) {

    fun calculateProfitLoss(
        currency: Currency.Detailed,
        positionRates: PositionRates.Mtf,
        prices: Prices,
        model: MtfCreateOrderModel
    ): Optional<MultipleCurrencyAmount> {

        return if (model.size != null && model.size.isPositive()) {
            if (model.direction != null && model.direction != Direction.BUY) {
                // Market orders use the current sell-side price; other order types use the level
                // the user entered, which may be null.
                val level = if (model.orderType == DmaOrderType.MARKET) prices.getOrderPrice(Direction.SELL).value else model.orderLevel
                if (level != null && level.isPositive()) {
                    val openingLevelValue = positionRates.openingLevelValue
                    // Example: position size 10 with opening value 1000 and level 105 gives 10 ×
                    // 105 = 1050, and 1050 minus 1000 is a profit of 100 in the instrument
                    // currency.
                    val levelValue = positionRates.size.multiply(level)
                    val profitLoss = levelValue.subtract(openingLevelValue)
                    val profitAndLossAmount = with(MonetaryAmount) { profitLoss.toMonetaryAmount(currency.code) }

                    // The scaler decides how the whole-position figure relates to the order size,
                    // and an Empty from it passes straight through as the result.
                    val scaled = pnlScaler(model.size, positionRates.size, profitAndLossAmount)
                    when (scaled) {
                        is Empty -> Empty
                        is Value -> {
                            val amount = scaled.value
                            optionalOf(
                                MultipleCurrencyAmount(
                                    tradeCurrency = amount,
                                    accountCurrency = foreignCurrencyExchanger.exchange(
                                        amount,
                                        currency.baseExchangeRate
                                            ?.let { exchange ->
                                                ExchangeData.DirectExchange(
                                                    accountCurrency,
                                                    exchange
                                                )
                                            }
                                    )
                                )
                            )
                        }
                    }
                } else {
                    Empty
                }
            } else {
                Empty
            }
        } else {
            Empty
        }
    }
}
