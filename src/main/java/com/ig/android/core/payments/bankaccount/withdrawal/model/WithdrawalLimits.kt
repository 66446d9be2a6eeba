/*
 * Wraps the smallest amount that a withdrawal may request.
 */
package com.ig.android.core.payments.bankaccount.withdrawal.model

import java.math.BigDecimal

data class WithdrawalLimits(
        val minimumWithdrawalAmount: BigDecimal)
