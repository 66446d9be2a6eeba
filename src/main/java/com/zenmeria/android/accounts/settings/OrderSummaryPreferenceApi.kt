/*
 * Retrofit service for the order summary preference. Both calls use one path: GET reads the
 * preference, and PUT sends a JSON body to update it.
 */
package com.zenmeria.android.accounts.settings

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface OrderSummaryPreferenceApi {
    @GET("/deal/account/preferences")
    fun getOrderSummaryPreference(): Single<OrderSummaryResponse>

    @PUT("/deal/account/preferences")
    fun updateOrderSummaryPreference(@Body request: OrderSummaryRequest): Single<Unit>
}
