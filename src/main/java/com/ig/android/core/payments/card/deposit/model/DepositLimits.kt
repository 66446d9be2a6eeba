/*
 * The minimum and maximum deposit amounts, as BigDecimal values.
 */
package com.ig.android.core.payments.card.deposit.model

import java.math.BigDecimal

data class DepositLimits(
    val minimumAmountDeposit: BigDecimal,
    val maximumAmountDeposit: BigDecimal
)
