/*
 * Retrofit search endpoint. Page 1 with length 100 is fixed in the path, so only the search term
 * varies.
 */
package com.zenmeria.android.markets.network.gateway

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface FindMarketsApi {
    @GET("/deal/v3/markets/search/m?pageNumber=1&pageLength=100")
    fun search(@Query("searchTerm") searchTerm: String): Single<FindMarketsResponse>
}
