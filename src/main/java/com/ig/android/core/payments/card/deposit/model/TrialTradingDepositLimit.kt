/*
 * A trial-trading total allowance and the amount still available to deposit.
 */
package com.ig.android.core.payments.card.deposit.model

import java.math.BigDecimal

data class TrialTradingDepositLimit(
    val totalAllowance: BigDecimal,
    val availableToDeposit: BigDecimal
)
