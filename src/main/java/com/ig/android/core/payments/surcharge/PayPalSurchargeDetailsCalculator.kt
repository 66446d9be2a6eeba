/*
 * Builds a PayPal surcharge breakdown and works out the surcharge as a percentage of the amount.
 */
package com.ig.android.core.payments.surcharge

import com.ig.android.core.payments.surcharge.model.PayPalSurchargeDetails
import java.math.BigDecimal
import java.math.RoundingMode

internal object PayPalSurchargeDetailsCalculator {
    private val hundred = BigDecimal.valueOf(100)

    /**
     * Surcharge times 100 is divided by the amount to two places, rounding half up: 3 on 200 gives
     * 1.50, then 1.5. A zero amount makes BigDecimal.divide throw ArithmeticException.
     */
    private fun calculatePercentage(surcharge: BigDecimal, amount: BigDecimal): BigDecimal =
        // stripTrailingZeros is used to prevent always including 2 decimal places
        surcharge.multiply(hundred).divide(amount, 2, RoundingMode.HALF_UP).stripTrailingZeros()

    /**
     * The net amount comes from the caller and is not derived here from amount minus surcharge.
     */
    fun calculate(amount: BigDecimal, surcharge: BigDecimal, currencyCode: String, amountAfterSurcharge: BigDecimal): PayPalSurchargeDetails {
        val percentage = calculatePercentage(surcharge, amount)
        return PayPalSurchargeDetails(
            surcharge = surcharge,
            surchargePercentage = percentage,
            totalAmount = amount,
            amountAfterSurcharge = amountAfterSurcharge,
            currencyCode = currencyCode,
        )
    }
}
