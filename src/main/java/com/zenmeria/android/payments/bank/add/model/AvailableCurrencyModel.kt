/*
 * Parcelable currency keyed by ISO code, with a display symbol private to it.
 */
package com.zenmeria.android.payments.bank.add.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AvailableCurrencyModel(val isoCode: String, private val displaySymbol: String) : Parcelable
