/*
 * Minimum and maximum deposit amounts, held as exact BigDecimal values.
 */
package com.ig.android.core.payments.paypal.deposit.model

import java.math.BigDecimal

data class PayPalDepositLimits(
    val minimumAmount: BigDecimal,
    val maximumAmount: BigDecimal
)
