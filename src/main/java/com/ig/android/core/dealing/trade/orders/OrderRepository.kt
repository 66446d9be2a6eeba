/*
 * Declares the order repository contract: creating, editing and deleting an order each take a
 * typed request and return a Single emitting a String.
 */
package com.ig.android.core.dealing.trade.orders

import com.ig.android.core.dealing.trade.orders.data.requests.CreateOrderRequest
import com.ig.android.core.dealing.trade.orders.data.requests.DeleteOrderRequest
import com.ig.android.core.dealing.trade.orders.data.requests.EditOrderRequest
import io.reactivex.Single

interface OrderRepository {
    fun createOrder(request: CreateOrderRequest): Single<String>
    fun editOrder(request: EditOrderRequest): Single<String>
    fun deleteOrder(request: DeleteOrderRequest): Single<String>
}
