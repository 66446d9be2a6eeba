/*
 * Parcelable holder for advanced ticket options, with the points-away distance kept as text.
 */
package com.ig.android.core.dealing.deal.advanced

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AdvancedData(
    val fillOption: FillOption,
    val pointsAway: String,
    val orderType: OrderType
) : Parcelable
