/*
 * Saved view state that carries an extra Bundle next to the superclass state. writeToParcel writes
 * the superclass part and then the bundle. The parcel constructor, reached through CREATOR, reads
 * them back in the same order, so the two must stay matched.
 */
package com.ig.core.android.commons.view

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View

class PersistedState : View.BaseSavedState {

    var state: Bundle = Bundle()

    private constructor(parcelIn: Parcel) : super(parcelIn) {
        state = parcelIn.readBundle(javaClass.classLoader)
    }

    constructor(superState: Parcelable) : super(superState)

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeBundle(state)
    }

    companion object CREATOR : Parcelable.Creator<PersistedState> {
        override fun createFromParcel(parcel: Parcel): PersistedState = PersistedState(parcel)

        override fun newArray(size: Int): Array<PersistedState?> = arrayOfNulls(size)
    }
}
