/*
 * Withdrawal limits for a card, holding only a minimum amount.
 */
package com.ig.android.core.payments.card.withdrawal.model

import java.math.BigDecimal

data class WithdrawalLimits(
    val minimumWithdrawalAmount: BigDecimal
)
