/*
 * Turns a Slippage into an order type paired with an optional points value. A Value is classified
 * by its points: none gives MARKET, zero gives PREVIOUSLY_QUOTED, and anything else gives LIMIT
 * with the points kept. An OrderType passes through unchanged.
 */
package com.ig.android.core.dealing.data.api

import com.ig.android.core.dealing.data.Slippage
import com.ig.android.core.dealing.markets.data.PositionOrderType

import java.math.BigDecimal

class SlippageMapper {

    private fun toOrderTypePair(ptsValue: BigDecimal?): Pair<PositionOrderType, BigDecimal?> {
        return when {
            ptsValue == null -> PositionOrderType.MARKET to null
            // compareTo is used so that 0 and 0.00 both count as zero, because BigDecimal.equals
            // also compares scale.
            ptsValue.compareTo(BigDecimal.ZERO) == 0 -> PositionOrderType.PREVIOUSLY_QUOTED to null
            else -> PositionOrderType.LIMIT to ptsValue
        }
    }

    fun mapSlippage(slippage: Slippage): Pair<PositionOrderType, BigDecimal?> =
            when (slippage) {
                is Slippage.Value -> toOrderTypePair(slippage.ptsValue)
                is Slippage.OrderType -> slippage.type to slippage.ptsValue
            }
}
