/*
 * Rx step that maps each watchlist response to a model in order; it relies on WatchlistFilter
 * having already removed null names.
 */
package com.ig.android.core.dealing.inspirations.gateway

import com.ig.android.core.dealing.inspirations.model.WatchlistModel
import io.reactivex.functions.Function

internal object WatchlistMapper : Function<List<WatchlistResponse>, List<WatchlistModel>> {
    override fun apply(watchlists: List<WatchlistResponse>): List<WatchlistModel> {
        return watchlists.map(::toWatchlistModel)
    }
}
