/*
 * Immutable carrier for every field needed to place a new order. It only holds values and does no
 * validation or conversion, so callers must supply consistent data.
 */
package com.ig.android.core.dealing.trade.orders.data.requests

import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.data.Limit
import com.ig.android.core.dealing.data.Stop
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.markets.data.OtcOrderType
import com.ig.android.core.dealing.trade.margin.data.Margin
import com.ig.android.core.dealing.trade.orders.data.OrderTimeInForce
import java.math.BigDecimal

/**
 * Only margin, stopDistance and limitDistance are nullable, so they may be left unset. Every other
 * field, including timeInForce and forceOpen, must be given at construction. Equality and copy
 * come from the data class.
 */
data class CreateOrderRequest(
    val epic: String,
    val expiry: String,
    val dealReference: String,
    val margin: Margin?,
    val heartbeat: Long,
    val orderLevel: BigDecimal,
    val dealSize: BigDecimal,
    val currency: Currency.Detailed,
    val direction: Direction,
    val orderType: OtcOrderType,
    val forceOpen: Boolean,
    val timeInForce: OrderTimeInForce,
    val stopDistance: Stop.Distance?,
    val limitDistance: Limit.Distance?
)
