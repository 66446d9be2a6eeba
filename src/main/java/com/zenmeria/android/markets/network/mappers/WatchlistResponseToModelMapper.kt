/*
 * Maps a WatchlistResponse to a WatchlistModel and wraps the id in Id.WatchlistId. A null name
 * throws NullPointerException through the !! assertion.
 */
package com.zenmeria.android.markets.network.mappers

import com.zenmeria.android.markets.network.models.Id
import com.zenmeria.android.markets.network.models.WatchlistModel
import com.zenmeria.android.markets.network.responses.WatchlistResponse
import javax.inject.Inject

class WatchlistResponseToModelMapper @Inject constructor() {
    fun toWatchlistModel(response: WatchlistResponse)
            = WatchlistModel(response.isDeletable,
            response.isEditable,
            Id.WatchlistId(response.id),
            response.name!!)
}
