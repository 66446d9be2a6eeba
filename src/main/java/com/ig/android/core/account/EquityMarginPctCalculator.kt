/*
 * Converts equity and margin text into equity as a percentage of margin, so 1500 and 500 give 300,
 * and returns null if either fails to parse or margin is zero.
 */
package com.ig.android.core.account

import com.ig.android.core.base.isZero
import java.math.BigDecimal
import java.math.MathContext
import javax.inject.Inject

class EquityMarginPctCalculator @Inject constructor() {

    /**
     * Keeps only digits, signs and dots, so "£1,234.50" parses as 1234.50.
     */
    private fun parseAmount(amount: String): BigDecimal? =
            amount.replace(nonNumericPattern, "").toBigDecimalOrNull()

    fun calculatePct(equity: String, margin: String): BigDecimal? =
            with(Pair(parseAmount(equity), parseAmount(margin))) {
                when {
                    first == null || second == null || second!!.isZero() -> null
                    else -> first!!.divide(second, MathContext.DECIMAL32).multiply(hundred)
                }
            }
}
