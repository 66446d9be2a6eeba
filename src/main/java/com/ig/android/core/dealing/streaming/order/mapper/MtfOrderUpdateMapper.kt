/*
 * Maps a streamed working order into an MTF order, taking good-till, order type and full DMA size
 * from the order's DMA block, alongside level, size, direction and client order id.
 */
package com.ig.android.core.dealing.streaming.order.mapper

import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.markets.DmaOrderTypeMapper
import com.ig.android.core.dealing.markets.GoodTillMapper
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.streaming.order.OrderRates
import com.ig.android.core.dealing.streaming.order.api.WorkingOrder

class MtfOrderUpdateMapper(
    private val goodTillMapper: GoodTillMapper
) : OrderUpdateMapper<OrderData.Mtf>() {

    override fun mapOrder(order: WorkingOrder): Optional<OrderData.Mtf> {
        // The good-till and order-type mappers receive the nullable DMA block, but dma!! then
        // throws when it is absent. Missing level, size, direction or client order id also throw,
        // and toDealUpdate turns any of these into Empty.
        val rates = OrderRates.Mtf(
            order.level!!,
            order.size!!,
            goodTillMapper.mapWouDma(order.dma),
            DmaOrderTypeMapper.parseOrderTypeCode(order.dma?.orderType),
            order.dma!!.fullDMASize
        )
        return optionalOf(OrderData.Mtf(order.dealId, Direction.fromSign(order.direction!!), rates, order.clientOrderId!!))
    }
}
