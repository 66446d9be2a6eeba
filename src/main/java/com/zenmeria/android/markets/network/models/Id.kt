package com.zenmeria.android.markets.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * What a list of markets is loaded by: a user or system watchlist, or an MTF category code.
 */
sealed class Id : Parcelable {
    abstract val value: String

    @Parcelize
    data class WatchlistId(override val value: String) : Id()

    @Parcelize
    data class CategoryId(override val value: String) : Id()
}
