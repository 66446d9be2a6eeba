/*
 * Holds an order edit with required rates, direction, level, time in force and OTC order type,
 * plus OTC order rates.
 */
package com.ig.android.core.dealing.trade.orders.data.models

import com.ig.android.core.dealing.data.Limit
import com.ig.android.core.dealing.data.Stop
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.markets.data.OtcOrderType
import com.ig.android.core.dealing.streaming.order.OrderRates
import com.ig.android.core.dealing.trade.orders.data.OrderTimeInForce
import com.ig.android.core.instruments.data.Rates
import java.math.BigDecimal

/**
 * Only the stop and limit distances may be null. orderRates is fixed to the Otc variant, while
 * MtfEditOrderModel takes the Mtf variant and nullable fields.
 */
data class ValidEditOrderModel(
    val rates: Rates,
    val direction: Direction,
    val orderLevel: BigDecimal,
    val timeInForce: OrderTimeInForce,
    val stopDistance: Stop.Distance?,
    val limitDistance: Limit.Distance?,
    val orderType: OtcOrderType,
    val orderRates: OrderRates.Otc
)
