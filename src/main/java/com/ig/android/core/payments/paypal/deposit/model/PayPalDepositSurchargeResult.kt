/*
 * Surcharge breakdown for a deposit, copied unchanged by the mapper from the surcharge response.
 */
package com.ig.android.core.payments.paypal.deposit.model

import java.math.BigDecimal

data class PayPalDepositSurchargeResult(
    val amount: BigDecimal,
    val surcharge: BigDecimal,
    val amountAfterSurcharge: BigDecimal,
    val currency: String
)
