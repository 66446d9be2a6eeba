package com.ig.android.core.payments.surcharge.model

import java.math.BigDecimal

/**
 * Card breakdown in which the surcharge and the net amount are always present.
 */
data class CardSurchargeDetails(val surcharge: BigDecimal, val totalAmount: BigDecimal, val amountAfterSurcharge: BigDecimal)
