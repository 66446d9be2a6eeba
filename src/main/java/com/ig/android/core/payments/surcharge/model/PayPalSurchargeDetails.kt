package com.ig.android.core.payments.surcharge.model

import java.math.BigDecimal

/**
 * PayPal breakdown that carries the surcharge as a percentage and the currency code.
 */
data class PayPalSurchargeDetails(
    val surcharge: BigDecimal,
    val surchargePercentage: BigDecimal,
    val totalAmount: BigDecimal,
    val amountAfterSurcharge: BigDecimal,
    val currencyCode: String,
)
