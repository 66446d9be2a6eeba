/*
 * Parcelable card record tying a card id and currency ISO code to its payment method view model.
 */
package com.zenmeria.android.payments.cards.model

import android.os.Parcelable
import com.zenmeria.android.payments.paymentmethods.mapper.MethodViewModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Card(
    val cardId: String,
    val currencyIsoCode: String,
    val methodViewModel: MethodViewModel
) : Parcelable
