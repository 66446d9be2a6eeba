/*
 * Fetches market details by epic. Both methods call the same URL and differ only in the type the
 * JSON body is parsed into.
 */
package com.ig.android.core.dealing.alerts.gateway

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface MarketDetailsApi {

    @GET("/dealing-rest/v2/markets/details/{epic}")
    fun getShareDealingMarketDetails(
        @Path("epic") epic: String
    ): Single<MarketDetailsResponse.ShareDealingMarketDetailsResponse>

    @GET("/dealing-rest/v2/markets/details/{epic}")
    fun getRegularMarketDetails(
        @Path("epic") epic: String
    ): Single<MarketDetailsResponse.RegularMarketDetailsResponse>
}
