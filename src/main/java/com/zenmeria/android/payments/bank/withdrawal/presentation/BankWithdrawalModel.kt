/*
 * Parcelable snapshot of one withdrawal request, carried in the confirmation dialog's extras and
 * handed to the presenter on confirm.
 */
package com.zenmeria.android.payments.bank.withdrawal.presentation

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.math.BigDecimal

@Parcelize
data class BankWithdrawalModel(
        val amount: BigDecimal,
        val minAmount: BigDecimal,
        val availableToWithdraw: BigDecimal,
        val currencyCode: String,
        val withdrawType: String,
        val surcharge: BigDecimal?) : Parcelable
