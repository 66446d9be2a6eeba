/*
 * Immutable value holding a bank account's currency, minimum amount and payment method view model,
 * passable between Android components as a Parcelable.
 */
package com.zenmeria.android.payments.bank.model

import android.os.Parcelable
import com.zenmeria.android.payments.paymentmethods.mapper.MethodViewModel
import java.math.BigDecimal
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BankAccountDetailsModel(
        val bankCurrency: String,
        val minimumAmount: BigDecimal,
        val methodViewModel: MethodViewModel) : Parcelable
