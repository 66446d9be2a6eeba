/*
 * Carries the selected last-duration through Android's Parcelable save and restore, and attach
 * reads it to reselect that duration. The one field is written with writeSerializable and read
 * back by the Parcel constructor, cast to HistoryLastDuration.
 */
package com.ig.android.core.dealing.history.presentation

import android.os.Parcel
import android.os.Parcelable

class HistorySelectionState(val lastDuration: HistoryLastDuration) : Parcelable {

    constructor(parcel: Parcel) : this(
            lastDuration = parcel.readSerializable() as HistoryLastDuration
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeSerializable(lastDuration)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through this static field named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<HistorySelectionState> {
        override fun createFromParcel(parcel: Parcel): HistorySelectionState {
            return HistorySelectionState(parcel)
        }

        override fun newArray(size: Int): Array<HistorySelectionState?> {
            return arrayOfNulls(size)
        }
    }

}
