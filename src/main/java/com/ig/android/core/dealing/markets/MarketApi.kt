/*
 * Retrofit service for market, working-order and position details. Each call returns an RxJava
 * Single that emits one parsed response or an error.
 */
package com.ig.android.core.dealing.markets

import com.ig.android.core.dealing.markets.data.api.ApiMarketData
import com.ig.android.core.dealing.markets.data.api.ApiMtfMarketData
import com.ig.android.core.dealing.markets.data.api.ApiOrderDataResponse
import com.ig.android.core.dealing.markets.data.api.ApiPositionDataResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface MarketApi {
    /**
     * The epic is substituted into the path segment, and Retrofit URL-encodes path values by
     * default.
     */
    @GET("deal/v2/markets/details/{epic}")
    fun fetchMarketDetails(@Path("epic") epic: String): Single<ApiMarketData>

    @GET("deal/v2/markets/details/workingorders/{dealId}")
    fun fetchWorkingOrder(@Path("dealId") dealId: String): Single<ApiOrderDataResponse>

    @GET("deal/orders/positions/{dealId}")
    fun fetchPosition(@Path("dealId") dealId: String): Single<ApiPositionDataResponse>

    /**
     * Uses the same endpoint as fetchMarketDetails, but deserialises the body into
     * ApiMtfMarketData instead.
     */
    @GET("deal/v2/markets/details/{epic}")
    fun fetchMtfMarketDetails(@Path(value = "epic") epic: String): Single<ApiMtfMarketData>
}
