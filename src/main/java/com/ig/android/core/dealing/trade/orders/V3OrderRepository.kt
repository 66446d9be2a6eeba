/*
 * Implements the order repository in three steps: it maps each domain request with V3OrderMapper,
 * calls the matching working-order endpoint on the dealing API, and reduces the response to its
 * deal reference. Edit and delete pass the request's orderId as the dealId argument alongside the
 * mapped body. Errors from the API Single reach the caller unchanged, since no operator here
 * handles them.
 */
package com.ig.android.core.dealing.trade.orders

import com.ig.android.core.dealing.trade.OtcDealingApi
import com.ig.android.core.dealing.trade.orders.data.requests.CreateOrderRequest
import com.ig.android.core.dealing.trade.orders.data.requests.DeleteOrderRequest
import com.ig.android.core.dealing.trade.orders.data.requests.EditOrderRequest

import io.reactivex.Single

class V3OrderRepository(
    private val dealingApi: OtcDealingApi,
    private val v3OrderMapper: V3OrderMapper
) : OrderRepository {

    override fun createOrder(request: CreateOrderRequest): Single<String> =
        dealingApi.createWorkingOrder(
            v3OrderMapper.mapCreateOrderRequest(request)
        ).map { it.dealReference }

    override fun editOrder(request: EditOrderRequest): Single<String> =
        dealingApi.editWorkingOrder(
            dealId = request.orderId,
            order = v3OrderMapper.mapEditOrderRequest(request)
        ).map { it.dealReference }

    override fun deleteOrder(request: DeleteOrderRequest): Single<String> =
        dealingApi.deleteWorkingOrder(
            dealId = request.orderId,
            request = v3OrderMapper.mapDeleteOrderRequest(request)
        ).map { it.dealReference }
}
