/*
 * Holds the inputs of an Mtf create-order request. Every field is nullable, so any of them may be
 * absent.
 */
package com.ig.android.core.dealing.trade.orders.data.models

import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.markets.data.DmaOrderType
import com.ig.android.core.dealing.trade.orders.MtfOrderTimeInForce
import com.ig.android.core.dealing.trade.orders.data.MtfPositionOrderExposure
import com.ig.android.core.instruments.data.Rates
import java.math.BigDecimal

/**
 * ValidMtfCreateOrderModel has the same eight fields, but only orderLevel and goodTill stay
 * nullable there.
 */
data class MtfCreateOrderModel(
    val direction: Direction?,
    val size: BigDecimal?,
    val orderLevel: BigDecimal?,
    val orderType: DmaOrderType?,
    val timeInForce: MtfOrderTimeInForce?,
    val goodTill: Long?,
    val rates: Rates?,
    val exposure: MtfPositionOrderExposure?
)
