/*
 * Holds an Mtf create-order request where direction, size, order type, time in force, rates and
 * exposure are required.
 */
package com.ig.android.core.dealing.trade.orders.data.models

import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.markets.data.DmaOrderType
import com.ig.android.core.dealing.trade.orders.MtfOrderTimeInForce
import com.ig.android.core.dealing.trade.orders.data.MtfPositionOrderExposure
import com.ig.android.core.instruments.data.Rates
import java.math.BigDecimal

/**
 * Same fields as MtfCreateOrderModel, but orderLevel and goodTill stay nullable here, so a value
 * may have no level or expiry.
 */
data class ValidMtfCreateOrderModel(
    val direction: Direction,
    val size: BigDecimal,
    val orderLevel: BigDecimal?,
    val orderType: DmaOrderType,
    val timeInForce: MtfOrderTimeInForce,
    val goodTill: Long?,
    val rates: Rates,
    val exposure: MtfPositionOrderExposure
)
