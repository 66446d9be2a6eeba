/*
 * Groups an MTF position's rates, which may be absent, with a list of MTF orders.
 */
package com.ig.android.core.dealing.trade.orders.data

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.streaming.position.PositionRates

data class MtfPositionOrderExposure(
    val positionRates: Optional<PositionRates.Mtf>,
    val orders: List<OrderData.Mtf>
)
