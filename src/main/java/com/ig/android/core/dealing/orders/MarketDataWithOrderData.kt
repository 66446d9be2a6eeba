/*
 * Pairs list market data with one order's data so both pass through list building together.
 */
package com.ig.android.core.dealing.orders

import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.OrderData

data class MarketDataWithOrderData<out T : OrderData>(
    val marketData: MarketData.List,
    val orderData: T
)
