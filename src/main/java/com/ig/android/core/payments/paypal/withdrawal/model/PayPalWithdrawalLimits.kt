/*
 * Holds the minimum and maximum withdrawal amounts as exact BigDecimal values.
 */
package com.ig.android.core.payments.paypal.withdrawal.model

import java.math.BigDecimal

data class PayPalWithdrawalLimits(
    val minimumAmount: BigDecimal,
    val maximumAmount: BigDecimal,
)
