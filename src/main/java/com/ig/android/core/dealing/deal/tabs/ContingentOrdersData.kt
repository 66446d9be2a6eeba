/*
 * Parcelable holder for the entered stop and limit levels as text, which default to empty.
 */
package com.ig.android.core.dealing.deal.tabs

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ContingentOrdersData(
    val stopOrderLevel: String = "",
    val limitOrderLevel: String = ""
) : Parcelable
