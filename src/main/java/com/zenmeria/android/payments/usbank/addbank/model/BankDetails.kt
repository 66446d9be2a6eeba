package com.zenmeria.android.payments.usbank.addbank.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * US bank account numbers as the payments screens pass them between each other.
 */
@Parcelize
data class BankDetails(
    val routingNumber: String,
    val accountNumber: String
) : Parcelable
