/*
 * The MTF counterpart to MarketDataWithOrderData, pairing MTF list market data with MTF order
 * data.
 */
package com.ig.android.core.dealing.orders

import com.ig.android.core.dealing.data.MtfMarketData
import com.ig.android.core.dealing.data.OrderData

data class MtfMarketDataWithOrderData(
    val marketData: MtfMarketData.List,
    val orderData: OrderData.Mtf
)
