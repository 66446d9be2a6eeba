/*
 * Parcelable holder of a minimum amount, a maximum amount and a currency code, so it can be passed
 * between Android components.
 */
package com.zenmeria.android.payments.paypal

import android.os.Parcelable

import java.math.BigDecimal

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PayPalDetails(val minAmount: BigDecimal,
                         val maxAmount: BigDecimal,
                         val currencyIsoCode: String) : Parcelable
