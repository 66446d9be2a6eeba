/*
 * Wraps the surcharge amount the mapper reads from the surcharge response.
 */
package com.ig.android.core.payments.card.deposit.model

import java.math.BigDecimal

data class SurchargeResult(
    val surcharge: BigDecimal
)
