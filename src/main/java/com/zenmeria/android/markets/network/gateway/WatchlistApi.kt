/*
 * Retrofit declaration of the watchlist endpoints: listing, creating, reading a watchlist's
 * markets, adding to, editing, renaming and deleting. Calls whose reply body is not needed return
 * Completable, and the rest return a Single of the parsed response.
 */
package com.zenmeria.android.markets.network.gateway

import com.zenmeria.android.markets.network.responses.WatchlistMarketListItemResponse
import com.zenmeria.android.markets.network.responses.WatchlistResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface WatchlistApi {

    @POST("/deal/markets/watchlists/{id}")
    fun addToWatchlist(@Path("id") id: String, @Body request: AddToWatchlistRequest): Completable

    /**
     * editWatchlist and renameWatchlist both PUT to the same path and differ only in request body
     * and return type.
     */
    @PUT("/deal/markets/watchlists/{id}")
    fun editWatchlist(@Path("id") id: String, @Body request: EditWatchlistRequest): Completable

    @GET("/deal/markets/watchlists")
    fun getWatchlists(): Single<List<WatchlistResponse>>

    @POST("/deal/markets/watchlists")
    fun createWatchlist(@Body request: WatchlistCreateRequest): Single<CreateWatchlistResponse>

    /**
     * Markets are read from a v2 path, while every other watchlist call uses the unversioned path.
     */
    @GET("/deal/v2/markets/watchlists/{id}")
    fun getWatchlistMarkets(@Path("id") id: String): Single<List<WatchlistMarketListItemResponse>>

    @PUT("/deal/markets/watchlists/{id}")
    fun renameWatchlist(
        @Path("id") id: String,
        @Body request: RenameWatchlistRequest
    ): Single<RenameWatchlistResponse>

    @DELETE("/deal/markets/watchlists/{id}")
    fun deleteWatchlist(@Path("id") id: String): Completable
}
