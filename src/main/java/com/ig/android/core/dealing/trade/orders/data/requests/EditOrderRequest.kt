/*
 * Immutable request data for changing an existing order found by orderId. Unlike
 * CreateOrderRequest, it has no epic, expiry, size, currency, direction or forceOpen.
 */
package com.ig.android.core.dealing.trade.orders.data.requests

import com.ig.android.core.dealing.data.Limit
import com.ig.android.core.dealing.data.Stop
import com.ig.android.core.dealing.markets.data.OtcOrderType
import com.ig.android.core.dealing.trade.margin.data.Margin
import com.ig.android.core.dealing.trade.orders.data.OrderTimeInForce
import java.math.BigDecimal

/**
 * As in CreateOrderRequest, only margin, stopDistance and limitDistance may be null.
 */
data class EditOrderRequest(
    val orderId: String,
    val dealReference: String,
    val margin: Margin?,
    val orderType: OtcOrderType,
    val heartbeat: Long,
    val orderLevel: BigDecimal,
    val timeInForce: OrderTimeInForce,
    val stopDistance: Stop.Distance?,
    val limitDistance: Limit.Distance?,
)
