/*
 * Retrofit endpoint that fetches the sample market list, with application type, locale and site id
 * filled into the URL path.
 */
package com.zenmeria.android.markets.liveprices

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface LivePricesMarketListApi {
    @GET("deal/samples/markets/{applicationType}/{locale}/{siteId}")
    fun markets(
        @Path("applicationType") applicationType: String,
        @Path("locale") locale: String,
        @Path("siteId") siteId: String
    ): Single<LivePricesResponse>
}
