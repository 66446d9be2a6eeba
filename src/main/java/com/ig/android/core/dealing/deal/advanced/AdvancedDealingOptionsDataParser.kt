/*
 * Converts a ticket's AdvancedData into the time-in-force and slippage order type a position
 * needs. The supplied determiner makes the final order-type choice from the requested one.
 */
package com.ig.android.core.dealing.deal.advanced

import com.ig.android.core.dealing.data.Slippage
import com.ig.android.core.dealing.markets.data.PositionOrderType
import com.ig.android.core.dealing.trade.positions.data.PositionTimeInForce
import javax.inject.Inject

class AdvancedDealingOptionsDataParser @Inject constructor() {

    fun parseOrderOptions(
        advancedData: AdvancedData,
        positionOrderTypeDeterminer: PositionOrderTypeDeterminer
    ): Pair<PositionTimeInForce, Slippage.OrderType> {

        val timeInForce = advancedData.fillOption.toPositionTimeInForce()
        val orderType = positionOrderTypeDeterminer
            .resolveOrderType(advancedData.orderType.toPositionOrderType())
        // A distance is attached only when the resolved type is LIMIT. For example, "5" gives
        // OrderType(LIMIT, 5), while non-numeric text gives a null distance.
        val orderTypeValue = Slippage.OrderType(
            orderType,
            if (orderType == PositionOrderType.LIMIT) advancedData.pointsAway.toBigDecimalOrNull() else null
        )

        return timeInForce to orderTypeValue
    }

}
