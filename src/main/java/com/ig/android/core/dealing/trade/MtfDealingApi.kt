/*
 * Retrofit service for Mtf orders. Create, edit and delete each return a Completable, so success
 * carries no body and only an error signals failure. Every call sends accountId and
 * X-CLIENT-REQUEST-ID as headers.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.trade.orders.data.api.ApiMtfCreateOrderRequest
import com.ig.android.core.dealing.trade.orders.data.api.ApiMtfEditOrderRequest
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface MtfDealingApi {

    @POST("/platform-order-entry-gateway/orders")
    fun createOrder(
        @Body request: ApiMtfCreateOrderRequest,
        @Header("X-CLIENT-REQUEST-ID") clientRequestID: String,
        @Header("accountId") accountId: String
    ): Completable

    /**
     * Edit and delete carry two request ids: X-CLIENT-REQUEST-ID for this call and
     * X-ORIGINAL-CLIENT-REQUEST-ID, passed separately by the caller.
     */
    @PUT("/platform-order-entry-gateway/orders/{orderId}")
    fun editOrder(
        @Header("X-CLIENT-REQUEST-ID") clientRequestId: String,
        @Header("X-ORIGINAL-CLIENT-REQUEST-ID") originalClientRequestId: String,
        @Header("accountId") accountId: String,
        @Path("orderId") orderId: String,
        @Body request: ApiMtfEditOrderRequest
    ): Completable

    /**
     * Delete sends no body; epic and igInstrumentId travel as headers, and orderId fills the path.
     */
    @DELETE("/platform-order-entry-gateway/orders/{orderId}")
    fun deleteOrder(
        @Header("X-CLIENT-REQUEST-ID") clientRequestId: String,
        @Header("X-ORIGINAL-CLIENT-REQUEST-ID") originalClientRequestId: String,
        @Header("accountId") accountId: String,
        @Header("epic") epic: String,
        @Header("igInstrumentId") igInstrumentId: String,
        @Path("orderId") orderId: String
    ): Completable
}
