/*
 * Groups a new order level with rates and Mtf order rates, and all three may be null.
 */
package com.ig.android.core.dealing.trade.orders.data.models

import com.ig.android.core.dealing.streaming.order.OrderRates
import com.ig.android.core.instruments.data.Rates
import java.math.BigDecimal

data class MtfEditOrderModel(
    val orderLevel: BigDecimal?,
    val rates: Rates?,
    val orderRates: OrderRates.Mtf?
)
