/*
 * Retrofit endpoint that POSTs the estimate request as the body and emits the parsed response
 * once.
 */
package com.ig.android.core.dealing.trade.charges.api

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface EstimateChargesApi {

    @POST("/deal/orders/considerations/estimatecharges")
    fun estimateCharges(@Body request: ApiEstimateChargesRequest): Single<ApiEstimateChargesResponse>
}
