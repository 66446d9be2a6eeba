/*
 * Groups an order level with its market Rates and Mtf-specific OrderRates into one immutable value
 * with data-class equality and copy.
 */
package com.ig.android.core.dealing.trade.orders.data.models

import com.ig.android.core.dealing.streaming.order.OrderRates
import com.ig.android.core.instruments.data.Rates
import java.math.BigDecimal

data class ValidMtfEditOrderModel(
    val orderLevel: BigDecimal,
    val rates: Rates,
    val orderRates: OrderRates.Mtf
)
