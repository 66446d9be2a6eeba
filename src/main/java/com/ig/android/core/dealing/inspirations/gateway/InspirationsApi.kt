/*
 * Retrofit endpoints, each returning a single-result Rx stream: one lists watchlists, the other
 * lists the markets of the watchlist whose id fills the path.
 */
package com.ig.android.core.dealing.inspirations.gateway

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

internal interface InspirationsApi {

    @GET("/deal/markets/watchlists")
    fun fetchWatchlists(): Single<List<WatchlistResponse>>

    @GET("/deal/v2/markets/watchlists/{id}")
    fun fetchWatchlistMarkets(@Path("id") id: String): Single<List<InspirationMarketResponse>>
}
