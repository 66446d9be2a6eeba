/*
 * Gives the minimum deal size for a deal in the given unit and never sets a maximum. For contracts
 * or shares the rule's minimum passes through unchanged. For amount per point it is divided by the
 * currency's exchange rate to 7 significant digits and then rounded up to two decimal places. For
 * example, a minimum of 1 at rate 3 gives 0.3333333 and then 0.34.
 */
package com.ig.android.core.dealing.trade.dealsize

import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.markets.data.DealingRules
import com.ig.android.core.dealing.markets.data.SizeUnit

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

class OtcSizeBoundaryCalculator {

    private fun roundAmount(amount: BigDecimal): BigDecimal = amount.setScale(2, RoundingMode.CEILING)

    private fun convertAmount(amount: BigDecimal?, currency: Currency.Detailed): BigDecimal? =
            amount?.divide(currency.exchangeRate, MathContext.DECIMAL32)

    fun calculateBoundary(unit: SizeUnit, dealingRules: DealingRules, currency: Currency.Detailed): SizeBoundary {
        var minSize = dealingRules.minDealSize?.value

        // Size boundary calculator uses two decimal places for minimum deal size in the AMOUNT_PER_POINT case. This is
        // hard coded.
        when (unit) {
            SizeUnit.CONTRACTS, SizeUnit.SHARES -> {
                // no-op
            }
            SizeUnit.AMOUNT_PER_POINT -> {
                minSize = convertAmount(minSize, currency)?.run(::roundAmount)
            }
        }

        // Trailing zeros are stripped, so 2.00 becomes 2. A missing minimum stays null.
        return SizeBoundary(minSize = minSize?.stripTrailingZeros(), maxSize = null)
    }
}
