/*
 * Parcelable display data for a payment method: drawable icon, name, optional number, validity
 * defaulting true.
 */
package com.zenmeria.android.payments.paymentmethods.mapper

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MethodViewModel(
    @DrawableRes val icon: Int,
    val name: String,
    val number: String? = null,
    val valid: Boolean = true
) : Parcelable
