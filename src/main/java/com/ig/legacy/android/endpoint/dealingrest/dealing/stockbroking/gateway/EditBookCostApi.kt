/*
 * Retrofit endpoint that posts an EditBookCostRequest for one stockbroking deal.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.gateway

import com.ig.legacy.android.endpoint.dealingrest.dealing.DealResponse
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.EditBookCostRequest
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface EditBookCostApi {

  /**
   * dealId fills the path segment and the caller sets the _method header; the Response wrapper
   * delivers HTTP error statuses as values instead of failing the Single.
   */
  @POST("deal/orders/positions/stockbroking/{dealId}")
  fun editBookCost(
    @Path("dealId") dealId: String,
    @Body editBookCostRequest: EditBookCostRequest,
    @Header("_method") method: String
  ): Single<Response<DealResponse>>
}
