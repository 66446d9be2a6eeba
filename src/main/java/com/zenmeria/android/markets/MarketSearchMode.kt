/*
 * Sealed Parcelable mode: either Browse, which carries no data, or AddToWatchlist, which carries a
 * watchlist id.
 */
package com.zenmeria.android.markets

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class MarketSearchMode : Parcelable {

    @Parcelize
    class Browse : MarketSearchMode(), Parcelable

    @Parcelize
    data class AddToWatchlist(val watchlistId: String) : MarketSearchMode(), Parcelable
}
