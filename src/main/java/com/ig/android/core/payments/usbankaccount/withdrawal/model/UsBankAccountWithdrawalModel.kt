/*
 * Bundles the requested amount, the withdrawal type and the limits that apply to it.
 */
package com.ig.android.core.payments.usbankaccount.withdrawal.model

import java.math.BigDecimal

data class UsBankAccountWithdrawalModel(
    val withdrawalAmount: BigDecimal,
    val withdrawalType: UsBankAccountWithdrawalType,
    val withdrawalLimits: UsBankAccountWithdrawalLimits
)
