/*
 * Defines the kinds of position list, each with a serialized name, plus a display-name resource
 * for the two OTC kinds.
 */
package com.ig.android.core.dealing.positions

import androidx.annotation.StringRes
import com.ig.android.core.dealing.R

sealed class PositionListType(val serializedName: String) {
    sealed class Otc(serializedName: String, @StringRes val nameRes: Int) : PositionListType(serializedName) {

        object Individual : Otc(serializedName = "individualOtc", nameRes = R.string.individual)
        object Aggregate : Otc(serializedName = "aggregateOtc", nameRes = R.string.aggregate)
    }

    object ShareDealing : PositionListType(serializedName = "shareDealing")
    object Mtf : PositionListType(serializedName = "mtf")

    companion object {
        fun fromSerializedName(name: String): PositionListType? {
            // Only the four concrete objects are searched, so an unknown name, or one in a
            // different case, returns null.
            return arrayOf(Otc.Individual, Otc.Aggregate, ShareDealing, Mtf).find {
                it.serializedName == name
            }
        }
    }
}
