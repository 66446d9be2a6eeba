/*
 * Parcelable pair of a mode and the last input, which may be null.
 */
package com.zenmeria.android.markets.presentation.presenters

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class State(val mode: Mode, val lastInput: String?) : Parcelable
