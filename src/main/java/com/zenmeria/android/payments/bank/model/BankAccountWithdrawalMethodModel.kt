/*
 * Carries the same bank details as BankAccountDetailsModel plus a withdrawal type and an optional
 * surcharge, as a Parcelable value.
 */
package com.zenmeria.android.payments.bank.model

import android.os.Parcelable
import com.zenmeria.android.payments.paymentmethods.mapper.MethodViewModel
import java.math.BigDecimal
import kotlinx.android.parcel.Parcelize

/**
 * The surcharge is the only nullable property, so readers must handle a missing surcharge.
 */
@Parcelize
data class BankAccountWithdrawalMethodModel(
        val bankCurrency: String,
        val minimumAmount: BigDecimal,
        val methodViewModel: MethodViewModel,
        val withdrawType: String,
        val surcharge:BigDecimal?) : Parcelable
