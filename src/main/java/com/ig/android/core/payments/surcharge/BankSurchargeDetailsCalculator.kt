/*
 * Builds a bank surcharge breakdown from an amount and a surcharge that may be absent.
 */
package com.ig.android.core.payments.surcharge

import com.ig.android.core.payments.surcharge.model.BankSurchargeDetails
import java.math.BigDecimal

internal object BankSurchargeDetailsCalculator {
    fun calculate(amount: BigDecimal, surcharge: BigDecimal?): BankSurchargeDetails {
        // When the surcharge is null, no net amount is derived, so both fields stay null, while
        // 100 with a surcharge of 2.50 gives 97.50.
        val amountAfterSurcharge = surcharge?.let { amount.subtract(surcharge) }
        return BankSurchargeDetails(surcharge = surcharge, totalAmount = amount, amountAfterSurcharge = amountAfterSurcharge)
    }
}
