/*
 * Holds a currency's ISO code and display symbol as a Parcelable value.
 */
package com.zenmeria.android.payments.cards.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AvailableCurrencyModel(
    val isoCode: String,
    val displaySymbol: String
) : Parcelable
