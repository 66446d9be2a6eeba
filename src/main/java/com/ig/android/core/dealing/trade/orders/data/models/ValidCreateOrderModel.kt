/*
 * Holds a create-order request whose fields are all non-null, apart from the optional stop and
 * limit distances.
 */
package com.ig.android.core.dealing.trade.orders.data.models

import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.data.Limit
import com.ig.android.core.dealing.data.Stop
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.trade.orders.data.OrderTimeInForce
import com.ig.android.core.instruments.data.Rates
import java.math.BigDecimal

/**
 * The currency must be the Detailed variant. timeInForce uses OrderTimeInForce rather than the Mtf
 * time-in-force type, and forceOpen is a plain required flag.
 */
data class ValidCreateOrderModel(
    val rates: Rates,
    val forceOpen: Boolean,
    val orderLevel: BigDecimal,
    val dealSize: BigDecimal,
    val currency: Currency.Detailed,
    val direction: Direction,
    val timeInForce: OrderTimeInForce,
    val stopDistance: Stop.Distance?,
    val limitDistance: Limit.Distance?
)
