package com.zenmeria.android.payments.usbank.addbank.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The account owner's details shown when a US bank account is added.
 */
@Parcelize
data class PersonalDetails(
    val accountOwner: String,
    val registeredAddress: String,
    val ssnNumber: String
) : Parcelable
