/*
 * Sends MTF create, delete and edit order requests through the dealing API, passing the request's
 * own deal reference as the client request id. Each API call is a completion with no value, so
 * toSingleDefault turns success into that deal reference, and an API error passes through as the
 * Single's error.
 */
package com.ig.android.core.dealing.trade.orders

import com.ig.android.core.dealing.trade.MtfDealingApi
import com.ig.android.core.dealing.trade.orders.data.api.ApiMtfCreateOrderRequest
import com.ig.android.core.dealing.trade.orders.data.api.ApiMtfDeleteOrderRequest
import com.ig.android.core.dealing.trade.orders.data.api.ApiMtfEditOrderRequest

import io.reactivex.Single

class MtfRepository(private val mtfDealingApi: MtfDealingApi) {

  fun createOrder(request: ApiMtfCreateOrderRequest): Single<String> =
      mtfDealingApi.createOrder(
              request = request,
              clientRequestID = request.dealReference,
              accountId = request.accountId
          )
          .toSingleDefault(request.dealReference)

  fun deleteOrder(request: ApiMtfDeleteOrderRequest): Single<String> =
      mtfDealingApi.deleteOrder(
              clientRequestId = request.dealReference,
              originalClientRequestId = request.originalDealReference,
              accountId = request.accountId,
              epic = request.epic,
              igInstrumentId = request.igInstrumentId,
              orderId = request.orderId
          )
          .toSingleDefault(request.dealReference)

  /**
   * Here the order's clientOrderId fills the original client request id, where delete uses
   * originalDealReference for the same role.
   */
  fun editOrder(request: ApiMtfEditOrderRequest): Single<String> = mtfDealingApi.editOrder(
          clientRequestId = request.dealReference,
          originalClientRequestId = request.clientOrderId,
          accountId = request.accountId,
          orderId = request.orderId,
          request = request
      )
      .toSingleDefault(request.dealReference)
}
