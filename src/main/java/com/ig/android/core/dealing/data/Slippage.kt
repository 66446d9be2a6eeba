package com.ig.android.core.dealing.data

import com.ig.android.core.dealing.markets.data.PositionOrderType
import java.math.BigDecimal

/**
 * How far from the quoted price a deal may be filled. Value carries only the points (null for a
 * market order, zero for the quoted price); OrderType names the order type explicitly.
 */
sealed class Slippage {
    abstract val ptsValue: BigDecimal?

    data class Value(override val ptsValue: BigDecimal?) : Slippage()

    data class OrderType(val type: PositionOrderType, override val ptsValue: BigDecimal?) : Slippage()
}
