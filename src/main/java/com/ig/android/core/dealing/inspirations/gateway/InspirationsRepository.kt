/*
 * Wraps the Retrofit API so callers receive model lists instead of raw responses, with the
 * conversion steps applied inside each Single.
 */
package com.ig.android.core.dealing.inspirations.gateway

import com.ig.android.core.dealing.inspirations.model.InspirationMarketModel
import com.ig.android.core.dealing.inspirations.model.WatchlistModel
import io.reactivex.Single
import javax.inject.Inject

internal class InspirationsRepository @Inject constructor(
    private val inspirationsApi: InspirationsApi
) {

    fun fetchWatchlists(): Single<List<WatchlistModel>> {
        // The filter must run before the mapper, because toWatchlistModel asserts the name is
        // non-null and would fail the Single on any null-named watchlist.
        return inspirationsApi.fetchWatchlists()
            .map(WatchlistFilter)
            .map(WatchlistMapper)
    }

    fun fetchWatchlistMarkets(id: String): Single<List<InspirationMarketModel>> {
        return inspirationsApi.fetchWatchlistMarkets(id)
            .map(InspirationMarketMapper)
    }
}
