package com.zenmeria.android.payments.paymentmethods.presentation.transferfunds

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * An account of the client that funds can be moved from or to.
 */
@Parcelize
data class AccountDetails(
    val id: String,
    val displayName: String,
    val currencyIsoCode: String
) : Parcelable
