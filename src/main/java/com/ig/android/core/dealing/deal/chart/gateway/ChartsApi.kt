/*
 * Declares Retrofit calls for the chart endpoint URL and an anonymous single sign-on token; each
 * returns a Single emitting one parsed response. Chart parameters go in the query string, token
 * parameters in the path.
 */
package com.ig.android.core.dealing.deal.chart.gateway

import com.ig.android.core.dealing.deal.chart.model.AnonymousTokenResponse
import com.ig.android.core.dealing.deal.chart.model.ChartResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ChartsApi {

    @GET("/deal/contents/html5.charts.endpoint")
    fun fetchChart(
            @Query("websiteId") websiteId: String,
            @Query("websiteLocale") websiteLocale: String,
    ): Single<ChartResponse>

    @GET("/dealing-rest/ssotoken/anonymous/{websiteId}/{locale}")
    fun fetchAnonymousToken(
            @Path("websiteId") websiteId: String,
            @Path("locale") locale: String,
    ): Single<AnonymousTokenResponse>
}
