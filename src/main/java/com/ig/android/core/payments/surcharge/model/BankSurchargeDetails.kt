package com.ig.android.core.payments.surcharge.model

import java.math.BigDecimal

/**
 * Bank breakdown in which the surcharge and the net amount may be null.
 */
data class BankSurchargeDetails(val surcharge: BigDecimal?, val totalAmount: BigDecimal, val amountAfterSurcharge: BigDecimal?)
