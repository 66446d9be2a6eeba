/*
 * Parcelable sealed choices for whether text is linkified, either the regular way or with a custom
 * clickable message, or not at all.
 */
package com.ig.android.core.base.dialog

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class Linking : Parcelable {
    sealed class WithLinkifying : Linking() {
        @Parcelize
        object Regular : WithLinkifying()

        @Parcelize
        data class CustomClickableMessage(val clickableMessage: String) : WithLinkifying()
    }

    @Parcelize
    object WithoutLinkifying : Linking()
}
