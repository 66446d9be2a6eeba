/*
 * Models a removable payment method as a parcelable sealed type; only a card carries an id besides
 * the shared name.
 */
package com.zenmeria.android.payments

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

sealed class RemovablePaymentItem(open val name: String) : Parcelable {
    @Parcelize data class Card(override val name: String, val id: String) : RemovablePaymentItem(name)
    @Parcelize data class UsBank(override val name: String) : RemovablePaymentItem(name)
    @Parcelize data class Bank(override val name: String) : RemovablePaymentItem(name)
}
