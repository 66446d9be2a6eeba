package com.ig.android.core.dealing.trade.exchange

import com.ig.android.core.dealing.data.MonetaryAmount
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.utils.extensions.normaliseToPrice

import java.math.BigDecimal
import java.math.MathContext

object ForeignCurrencyExchanger {

    /**
     * Attempts to exchange the "source" money amount to the target currency.
     * Uses exchange rate, and a currency spread if applicable.
     *
     * @param source the amount to exchange
     * @param data the data required for the exchange of the source
     */
    fun exchange(source: MonetaryAmount, data: ExchangeData?): MonetaryAmount? =
            data?.let {
                val rate = data.rateOf()
                source.convert(data.targetCurrencyCode, rate, data.currencySpread)
            }

    private fun MonetaryAmount.convert(targetCurrencyCode: String,
                                       rate: BigDecimal,
                                       spread: CurrencySpread?): MonetaryAmount? {

        // A same-currency request returns null, the same result as null exchange data.
        if (this.currencyCode == targetCurrencyCode) {
            return null
        }

        // The amount is divided by the rate, not multiplied: 100 at rate 1.25 gives 80.
        val divided = divide(amount, rate)
        val spreadValue = spread.applySpreadTo(divided)

        // The result takes the source amount's scale, not one derived from the target currency.
        return MonetaryAmount.of(spreadValue, targetCurrencyCode, amount.scale())
    }

    private fun ExchangeData.rateOf(): BigDecimal = when (this) {
        is ExchangeData.DirectExchange -> rate
        is ExchangeData.GbpBasedExchange -> divide(toGbpRate, fromGbpRate)
    }

    private fun CurrencySpread?.applySpreadTo(value: BigDecimal): BigDecimal {
        if (this == null) {
            return value
        }
        // The spread is a percentage of the already converted value, not of the source amount.
        val spreadValue = percent.normaliseToPrice(value)
        return when (direction) {
            Direction.BUY -> value.add(spreadValue)
            Direction.SELL -> value.subtract(spreadValue)
        }
    }

    /**
     * DECIMAL128 keeps 34 significant digits with HALF_EVEN rounding, and a zero divisor throws
     * ArithmeticException.
     */
    private fun divide(x: BigDecimal, y: BigDecimal) = x.divide(y, MathContext.DECIMAL128)
}
