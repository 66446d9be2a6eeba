/*
 * Retrofit endpoint that returns the market data page details as a single RxJava result.
 */
package com.ig.android.core.dealing.marketdata.network

import io.reactivex.Single
import retrofit2.http.GET

interface MarketDataApi {

    @GET("/deal/contents/mobile.market-analysis.url")
    fun fetchMarketData(): Single<MarketDataResponse>
}
