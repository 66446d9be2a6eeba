/*
 * Row models for the orders list. A row is a header with a name, strike level and order details
 * stream, a value row wrapping one order, or a header and value combined.
 */
package com.ig.android.core.dealing.orders.presentation

import com.ig.android.core.dealing.data.OrderDetails
import com.ig.android.core.dealing.orders.data.models.OrderListItem

import io.reactivex.Flowable

sealed class OrderItem {

    data class OrderItemHeader(
        val displayName: String,
        val strikeLevel: String,
        val orderDetailsStream: Flowable<OrderDetails.Mtf>
    ) : OrderItem()

    data class OrderItemValue(val orderListItem: OrderListItem.Mtf) : OrderItem()

    /**
     * Pairs a header with its single value row.
     */
    data class OrderItemHeaderWithOneItem(
        val header: OrderItemHeader,
        val value: OrderItemValue
    ) : OrderItem()
}
