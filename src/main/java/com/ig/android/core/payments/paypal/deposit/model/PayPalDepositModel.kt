/*
 * A requested deposit together with the limits that apply to it.
 */
package com.ig.android.core.payments.paypal.deposit.model

import com.ig.android.core.payments.paypal.deposit.model.api.ApiPayPalInitiateDepositRequest
import java.math.BigDecimal

data class PayPalDepositModel(
    val currency: String,
    val amount: BigDecimal,
    val depositLimits: PayPalDepositLimits
) {
    /**
     * Only amount and currency are sent; depositLimits is neither sent nor checked against amount
     * here.
     */
    fun toApiRequest(): ApiPayPalInitiateDepositRequest =
        ApiPayPalInitiateDepositRequest(
            amount = amount,
            currency = currency
        )
}
