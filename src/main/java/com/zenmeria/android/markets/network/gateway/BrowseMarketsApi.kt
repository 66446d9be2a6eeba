/*
 * Retrofit endpoint that fetches one navigation node by id, emitting a single
 * BrowseMarketsResponse.
 */
package com.zenmeria.android.markets.network.gateway

import com.zenmeria.android.markets.network.responses.BrowseMarketsResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path

interface BrowseMarketsApi {
    @GET("/deal/markets/navigation/{id}")
    fun getNavigation(@Path("id") id:String): Single<BrowseMarketsResponse>
}
