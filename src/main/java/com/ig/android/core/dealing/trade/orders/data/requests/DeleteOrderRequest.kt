/*
 * Immutable request value that names an existing order by orderId.
 */
package com.ig.android.core.dealing.trade.orders.data.requests

data class DeleteOrderRequest(
    val orderId: String,
    val dealReference: String,
    val heartbeat: Long
)
