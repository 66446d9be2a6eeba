/*
 * Builds a card surcharge breakdown, where the surcharge is always given and is taken off the
 * amount.
 */
package com.ig.android.core.payments.surcharge

import com.ig.android.core.payments.surcharge.model.CardSurchargeDetails
import java.math.BigDecimal

internal object CardSurchargeDetailsCalculator {
    fun calculate(amount: BigDecimal, surcharge: BigDecimal): CardSurchargeDetails {
        // For example, an amount of 50.00 with a surcharge of 1.25 gives 48.75.
        val amountAfterSurcharge = amount.subtract(surcharge)
        return CardSurchargeDetails(surcharge = surcharge, totalAmount = amount, amountAfterSurcharge = amountAfterSurcharge)
    }
}
