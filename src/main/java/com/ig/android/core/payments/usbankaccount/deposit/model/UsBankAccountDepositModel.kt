/*
 * Bundles a deposit amount with a set of minimum and maximum limits.
 */
package com.ig.android.core.payments.usbankaccount.deposit.model

import java.math.BigDecimal

data class UsBankAccountDepositModel(
    val depositAmount: BigDecimal,
    val depositLimits: UsBankAccountDepositLimits
)
