package com.zenmeria.android.markets.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A watchlist (or an MTF category shown as one); parcelable so the edit screen gets it in its
 * intent. Equality is by value, so a reloaded list still matches selected items.
 */
@Parcelize
data class WatchlistModel(
        val isDeletable: Boolean = false,
        val isEditable: Boolean = false,
        val id: Id,
        val name: String
) : Parcelable
