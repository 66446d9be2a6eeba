/*
 * Parcelable pair of a bank country code and the text shown for it.
 */
package com.zenmeria.android.payments.bank.add.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AvailableBankCountryModel(val countryCode: String,
                                     val displayValue: String) : Parcelable
