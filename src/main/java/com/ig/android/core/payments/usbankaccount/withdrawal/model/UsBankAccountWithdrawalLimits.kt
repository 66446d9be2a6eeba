/*
 * Holds the minimum withdrawal amount and the available amount as exact decimals.
 */
package com.ig.android.core.payments.usbankaccount.withdrawal.model

import java.math.BigDecimal

data class UsBankAccountWithdrawalLimits(
    val minWithdrawalAmount: BigDecimal,
    val availableAmount: BigDecimal
)
