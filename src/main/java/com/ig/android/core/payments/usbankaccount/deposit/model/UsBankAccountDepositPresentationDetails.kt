/*
 * Pairs an account status from the wider bank-account model with deposit limits for presentation.
 */
package com.ig.android.core.payments.usbankaccount.deposit.model

import com.ig.android.core.payments.usbankaccount.model.UsBankAccountStatus

data class UsBankAccountDepositPresentationDetails(
    val usBankAccountStatus: UsBankAccountStatus,
    val depositLimits: UsBankAccountDepositLimits
)
