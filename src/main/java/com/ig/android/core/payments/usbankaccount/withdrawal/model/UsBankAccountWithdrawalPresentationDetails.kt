/*
 * Holds what a withdrawal screen needs for one type: the account status, the minimum amount and
 * the surcharge.
 */
package com.ig.android.core.payments.usbankaccount.withdrawal.model

import com.ig.android.core.payments.usbankaccount.model.UsBankAccountStatus
import java.math.BigDecimal

data class UsBankAccountWithdrawalPresentationDetails(
    val bankAccountStatus: UsBankAccountStatus,
    val minimumAmount: BigDecimal,
    val surcharge: BigDecimal
)
