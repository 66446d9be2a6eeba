/*
 * Declares Retrofit HTTP calls for margin dealing on OTC working orders and positions: create,
 * edit and close. Every call returns a Single of the raw Response, so callers can read the HTTP
 * status and headers as well as the parsed ApiMarginResponse body. Nothing runs until the Single
 * is subscribed.
 */
package com.ig.android.core.dealing.trade.margin

import com.ig.android.core.dealing.trade.margin.data.api.ApiMarginResponse
import com.ig.android.core.dealing.trade.orders.data.api.ApiCreateOrderRequest
import com.ig.android.core.dealing.trade.orders.data.api.ApiEditOrderRequest
import com.ig.android.core.dealing.trade.positions.data.api.ApiCloseAggregatePositionRequest
import com.ig.android.core.dealing.trade.positions.data.api.ApiClosePositionRequest
import com.ig.android.core.dealing.trade.positions.data.api.ApiCreatePositionRequest
import com.ig.android.core.dealing.trade.positions.data.api.ApiEditAggregatePositionRequest
import com.ig.android.core.dealing.trade.positions.data.api.ApiEditPositionRequest
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface MarginApi {

    @POST("/deal/v3/margin/workingorders/otc")
    fun createWorkingOrder(@Body createOTCWorkingOrderRequest: ApiCreateOrderRequest):
            Single<Response<ApiMarginResponse>>

    /**
     * Retrofit URL-encodes dealId and places it in the path segment.
     */
    @PUT("/deal/v3/margin/workingorders/otc/{dealId}")
    fun editWorkingOrder(
        @Path("dealId") dealId: String,
        @Body editOTCWorkingOrderRequest: ApiEditOrderRequest):
            Single<Response<ApiMarginResponse>>

    @PUT("/deal/v3/margin/positions/otc/{dealId}")
    fun editPosition(
        @Path("dealId") dealId: String,
        @Body editOTCPositionRequest: ApiEditPositionRequest):
            Single<Response<ApiMarginResponse>>

    /**
     * Unlike editPosition, there is no dealId path parameter; the fixed segment agg takes its
     * place.
     */
    @PUT("/deal/v3/margin/positions/otc/agg")
    fun editAggregatePosition(
        @Body editAggregatePositionRequest: ApiEditAggregatePositionRequest):
            Single<Response<ApiMarginResponse>>

    @POST("/deal/v3/margin/positions/otc")
    fun createPosition(@Body createPositionRequest: ApiCreatePositionRequest):
            Single<Response<ApiMarginResponse>>

    @Headers("_method: DELETE")
    @POST("/deal/v3/margin/positions/otc")
    fun closePosition(@Body closeOTCPositionRequest: ApiClosePositionRequest):
            Single<Response<ApiMarginResponse>>

    /**
     * Same POST-plus-header form as closePosition; only the body type differs.
     */
    @Headers("_method: DELETE")
    @POST("/deal/v3/margin/positions/otc")
    fun closeAggregatePosition(@Body closeAggregatePositionRequest: ApiCloseAggregatePositionRequest):
        Single<Response<ApiMarginResponse>>
}
