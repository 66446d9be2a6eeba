/*
 * Turns one streamed working order into an OTC list entry with no contingent orders, reading every
 * field straight from that single update without keeping any state between calls.
 */
package com.ig.android.core.dealing.streaming.order.mapper

import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.data.LimitMapper
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.data.RiskType
import com.ig.android.core.dealing.data.RiskTypeMapper
import com.ig.android.core.dealing.data.StopMapper
import com.ig.android.core.dealing.markets.GoodTillMapper
import com.ig.android.core.dealing.markets.OtcOrderTypeMapper
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.streaming.order.OrderRates
import com.ig.android.core.dealing.streaming.order.api.WorkingOrder

class CfdSpreadbetOptionsOrderUpdateMapper(
    private val goodTillMapper: GoodTillMapper,
    private val stopMapper: StopMapper,
    private val limitMapper: LimitMapper
) : OrderUpdateMapper<OrderData.Otc.List>() {

    override fun mapOrder(order: WorkingOrder): Optional<OrderData.Otc.List> {
        // Required fields are unwrapped with !!, so a missing risk type, level, size, request
        // type, direction or created date throws, and toDealUpdate in the base class catches it
        // and returns Empty.
        val riskType = RiskTypeMapper.map(order.riskType!!)
        // The stop distance flag is true only when the risk type maps to CONTROLLED.
        val otcOrder = OrderRates.Otc(
            order.level!!,
            order.size!!,
            OtcOrderTypeMapper.parseOrderType(order.requestType!!),
            goodTillMapper.mapGoodTillString(order.goodTill),
            limitMapper.distanceFromString(order.limit),
            stopMapper.distanceFromFlag(order.stop, riskType == RiskType.CONTROLLED)
        )
        // Contingent limit and stop are left null because this mapper never pairs orders, so every
        // successful call yields a present value.
        return optionalOf(
            OrderData.Otc.List(
                order.dealId,
                Direction.fromSign(order.direction!!),
                otcOrder,
                order.createdDate!!,
                contingentLimitOrder = null,
                contingentStopOrder = null
            )
        )
    }
}
