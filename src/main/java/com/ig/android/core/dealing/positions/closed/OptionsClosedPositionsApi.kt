/*
 * Retrofit endpoint that returns closed positions within a date window. The account goes in a
 * header and both dates are query strings, which the repository sends as dd-MM-yyyy.
 */
package com.ig.android.core.dealing.positions.closed

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface OptionsClosedPositionsApi {
    @GET("/pnl-enrichment-service/pnl-legacy/dealType/CLOSED/detailed/positions")
    fun fetchClosedPositions(@Header("ig-account-id") accountId: String,
                             @Query("fromDate") fromDate: String,
                             @Query("toDate") toDate: String): Single<ClosedPositionsResponse>
}
