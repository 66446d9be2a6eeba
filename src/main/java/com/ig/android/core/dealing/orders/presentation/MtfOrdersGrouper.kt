/*
 * Turns a flat order list into display rows grouped by epic, keeping the order in which each epic
 * first appears. Each group's header comes from its first order. Every input must be
 * OrderListItem.Mtf, or the cast throws.
 */
package com.ig.android.core.dealing.orders.presentation

import com.ig.android.core.dealing.orders.data.models.OrderListItem
import javax.inject.Inject

class MtfOrdersGrouper @Inject constructor() {

    fun group(items: List<OrderListItem>): List<OrderItem> =
        items
            .map { it as OrderListItem.Mtf }
            .groupBy { it.epic }
            .flatMap { (_, orders) ->
                val firstOrder = orders.first()
                val header = OrderItem.OrderItemHeader(
                    firstOrder.displayName,
                    firstOrder.mtfInstrument.strikeLevel,
                    firstOrder.orderDetailsStream
                )
                // A lone order becomes one combined row. Three orders become a header plus three
                // value rows.
                if (orders.size == 1) {
                    listOf(OrderItem.OrderItemHeaderWithOneItem(header, OrderItem.OrderItemValue(firstOrder)))
                } else {
                    listOf(header) + orders.map { OrderItem.OrderItemValue(it) }
                }
            }

}
