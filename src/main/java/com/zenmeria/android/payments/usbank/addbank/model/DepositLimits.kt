package com.zenmeria.android.payments.usbank.addbank.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.math.BigDecimal

/**
 * Inclusive ACH deposit limits of the account's US bank.
 */
@Parcelize
data class DepositLimits(
    val minAmount: BigDecimal,
    val maxAmount: BigDecimal
) : Parcelable
