/*
 * Holds a withdrawal's amount and currency alongside the available balance and limits.
 */
package com.ig.android.core.payments.paypal.withdrawal.model

import com.ig.android.core.payments.paypal.withdrawal.model.api.ApiPayPalWithdrawalRequest
import java.math.BigDecimal

data class PayPalWithdrawalModel(
    val currency: String,
    val amount: BigDecimal,
    val availableToWithdraw: BigDecimal,
    val withdrawalLimits: PayPalWithdrawalLimits,
) {
    /**
     * Sends only the amount and currency; the balance and limits stay local.
     */
    fun toApiRequest(): ApiPayPalWithdrawalRequest =
        ApiPayPalWithdrawalRequest(amount, currency)
}
