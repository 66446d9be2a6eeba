/*
 * Retrofit declaration of the single market summary GET call, with the epic argument substituted
 * into the request path.
 */
package com.ig.android.core.dealing.marketinfo.network.gateway

import com.ig.android.core.dealing.marketinfo.network.data.MarketInfoResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface MarketInfoApi {

    @GET("/deal/markets/summary/{epic}")
    fun getMarketSummary(@Path("epic") epic: String): Single<MarketInfoResponse>
}
