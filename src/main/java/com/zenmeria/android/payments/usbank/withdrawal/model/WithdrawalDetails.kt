package com.zenmeria.android.payments.usbank.withdrawal.model

import com.ig.android.core.payments.usbankaccount.withdrawal.model.UsBankAccountWithdrawalType
import java.io.Serializable
import java.math.BigDecimal

/**
 * Model for withdrawal details.
 */
data class WithdrawalDetails(
    /**
     * Withdrawal type.
     */
    val withdrawalType: UsBankAccountWithdrawalType,
    /**
     * Bank account number.
     */
    val bankAccountNumber: String,
    /**
     * Minimum amount to withdraw.
     */
    val minimumAmount: BigDecimal,
    /**
     * Surcharge amount (nullable).
     */
    val surcharge: BigDecimal?
) : Serializable
