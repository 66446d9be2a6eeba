/*
 * Collects the values for editing an existing order as one immutable value; all properties are
 * nullable, and stop and limit are plain BigDecimal distances with a separate stopType.
 */
package com.ig.android.core.dealing.trade.orders.data.models

import com.ig.android.core.dealing.data.StopType
import com.ig.android.core.dealing.streaming.order.OrderRates
import com.ig.android.core.dealing.trade.orders.data.TimeInForce
import com.ig.android.core.instruments.data.Rates

import java.math.BigDecimal

data class EditOrderModel(
    val rates: Rates?,
    val orderLevel: BigDecimal?,
    val timeInForce: TimeInForce?,
    val goodTillDate: Long?,
    val limitDistance: BigDecimal?,
    val stopDistance: BigDecimal?,
    val stopType: StopType?,
    val orderRates: OrderRates.Otc?,
)
