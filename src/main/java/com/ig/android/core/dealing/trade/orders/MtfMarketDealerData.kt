/*
 * Holds one snapshot of a market's detail, its possible open position and its orders.
 */
package com.ig.android.core.dealing.trade.orders

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.MtfMarketData.Detail
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.data.PositionData

/**
 * The position seeds the update scan in MtfOpuBinder, and the whole value also feeds the orders
 * binder.
 */
data class MtfMarketDealerData(
        val mtfMarketData: Detail,
        val positionData: Optional<PositionData.Mtf>,
        val orders: List<OrderData.Mtf>)
