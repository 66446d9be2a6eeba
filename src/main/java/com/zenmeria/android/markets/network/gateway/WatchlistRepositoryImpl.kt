/*
 * Loads watchlists from the API, filters out any without a name and maps the rest to models,
 * keeping the server's order.
 */
package com.zenmeria.android.markets.network.gateway

import com.zenmeria.android.markets.network.mappers.WatchlistResponseToModelMapper
import com.zenmeria.android.markets.network.models.WatchlistModel
import io.reactivex.Single
import javax.inject.Inject

class WatchlistRepositoryImpl @Inject constructor(
    private val watchlistApi: WatchlistApi,
    private val watchlistMapper: WatchlistResponseToModelMapper,
) : WatchlistRepository {
    override fun getWatchlists(): Single<List<WatchlistModel>> {
        return watchlistApi.getWatchlists()
            // Drop watchlists without a name
            .map { watchlists -> watchlists.filter { watchlist -> watchlist.name != null } }
            .map { it.map(watchlistMapper::toWatchlistModel) }
    }
}
