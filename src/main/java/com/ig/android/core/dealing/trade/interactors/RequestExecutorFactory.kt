/*
 * Supplies executors that hand built requests to the repositories: nine methods, three routed to
 * each of the position, order and MTF repositories. Each method returns a new lambda that passes
 * its argument unchanged to one repository call and yields that call's Single of String. The
 * repository is not called until the lambda is invoked, and the factory keeps no state beyond the
 * three repositories.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.orders.MtfRepository
import com.ig.android.core.dealing.trade.orders.OrderRepository
import com.ig.android.core.dealing.trade.orders.data.api.ApiMtfCreateOrderRequest
import com.ig.android.core.dealing.trade.orders.data.api.ApiMtfDeleteOrderRequest
import com.ig.android.core.dealing.trade.orders.data.api.ApiMtfEditOrderRequest
import com.ig.android.core.dealing.trade.orders.data.requests.CreateOrderRequest
import com.ig.android.core.dealing.trade.orders.data.requests.DeleteOrderRequest
import com.ig.android.core.dealing.trade.orders.data.requests.EditOrderRequest
import com.ig.android.core.dealing.trade.positions.PositionRepository
import com.ig.android.core.dealing.trade.positions.data.requests.ClosePositionRequest
import com.ig.android.core.dealing.trade.positions.data.requests.CreatePositionRequest
import com.ig.android.core.dealing.trade.positions.data.requests.EditPositionRequest

class RequestExecutorFactory(
    private val positionRepository: PositionRepository,
    private val mtfRepository: MtfRepository,
    private val orderRepository: OrderRepository
) {
    /**
     * Takes the ClosePositionRequest supertype, so individual, aggregated and quick close requests
     * from OtcRequestCreatorFactory all go through this one executor.
     */
    fun closePositionExecutor(): RequestExecutor<ClosePositionRequest, String> = { positionRepository.closePosition(it) }
    fun createOrderExecutor(): RequestExecutor<CreateOrderRequest, String> = { orderRepository.createOrder(it) }
    fun createPositionExecutor(): RequestExecutor<CreatePositionRequest, String> = { positionRepository.createPosition(it) }
    fun deleteOrderExecutor(): RequestExecutor<DeleteOrderRequest, String> = { orderRepository.deleteOrder(it) }
    fun editOrderExecutor(): RequestExecutor<EditOrderRequest, String> = { orderRepository.editOrder(it) }
    fun editPositionExecutor(): RequestExecutor<EditPositionRequest, String> = { positionRepository.editPosition(it) }
    /**
     * The MTF executors take the Api request types directly, not the request models that
     * OtcRequestCreatorFactory builds.
     */
    fun mtfCreateOrderExecutor(): RequestExecutor<ApiMtfCreateOrderRequest, String> = { mtfRepository.createOrder(it) }
    fun mtfDeleteOrderExecutor(): RequestExecutor<ApiMtfDeleteOrderRequest, String> = { mtfRepository.deleteOrder(it) }
    fun mtfEditOrderExecutor(): RequestExecutor<ApiMtfEditOrderRequest, String> = { mtfRepository.editOrder(it) }
}
