/*
 * Retrofit service for OTC positions and working orders, where every call returns a Single of the
 * parsed response. Position closes and the working-order delete are sent as POST with a body and a
 * _method: DELETE header, not as HTTP DELETE.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.trade.orders.data.api.ApiCreateOrderRequest
import com.ig.android.core.dealing.trade.orders.data.api.ApiDeleteOrderRequest
import com.ig.android.core.dealing.trade.orders.data.api.ApiEditOrderRequest
import com.ig.android.core.dealing.trade.orders.data.response.ApiOrderResponse
import com.ig.android.core.dealing.trade.positions.data.api.ApiCloseAggregatePositionRequest
import com.ig.android.core.dealing.trade.positions.data.api.ApiClosePositionRequest
import com.ig.android.core.dealing.trade.positions.data.api.ApiCreatePositionRequest
import com.ig.android.core.dealing.trade.positions.data.api.ApiEditAggregatePositionRequest
import com.ig.android.core.dealing.trade.positions.data.api.ApiEditPositionRequest
import com.ig.android.core.dealing.trade.positions.data.response.ApiPositionResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface OtcDealingApi {

    @POST(ENDPOINT_WORKING_ORDERS)
    fun createWorkingOrder(
        @Body request: ApiCreateOrderRequest
    ): Single<ApiOrderResponse>

    /**
     * Same path and header as closePosition; only the request body type tells an aggregate close
     * from a single-position close.
     */
    @Headers("_method: DELETE")
    @POST(ENDPOINT_POSITION)
    fun closeAggregatePosition(
        @Body request: ApiCloseAggregatePositionRequest
    ): Single<ApiPositionResponse>

    @Headers("_method: DELETE")
    @POST(ENDPOINT_POSITION)
    fun closePosition(
        @Body request: ApiClosePositionRequest
    ): Single<ApiPositionResponse>

    /**
     * Same path as the two closes but without the _method header, so it goes out as a plain POST.
     */
    @POST(ENDPOINT_POSITION)
    fun createPosition(
        @Body request: ApiCreatePositionRequest
    ): Single<ApiPositionResponse>

    /**
     * This literal path has no leading slash, unlike the constants, so Retrofit resolves it
     * against the base URL's path instead of the host root.
     */
    @PUT("deal/v3/orders/positions/otc/agg")
    fun editAggregatePosition(
        @Body request: ApiEditAggregatePositionRequest
    ): Single<ApiPositionResponse>

    /**
     * The dealId placeholder is appended to ENDPOINT_WORKING_ORDERS, and the delete also carries a
     * request body.
     */
    @Headers("_method: DELETE")
    @POST("$ENDPOINT_WORKING_ORDERS/{dealId}")
    fun deleteWorkingOrder(
        @Path("dealId") dealId: String,
        @Body request: ApiDeleteOrderRequest
    ): Single<ApiOrderResponse>

    /**
     * Same dealId path as deleteWorkingOrder, but sent as an actual PUT.
     */
    @PUT("$ENDPOINT_WORKING_ORDERS/{dealId}")
    fun editWorkingOrder(
        @Path("dealId") dealId: String,
        @Body order: ApiEditOrderRequest
    ): Single<ApiOrderResponse>

    /**
     * Relative path like editAggregatePosition, so it also resolves against the base URL's path.
     */
    @PUT("deal/v3/orders/positions/otc/{dealId}")
    fun editPosition(
        @Path("dealId") dealId: String,
        @Body request: ApiEditPositionRequest
    ): Single<ApiPositionResponse>
}
