/*
 * Turns a streamed WorkingOrder into share dealing order data by implementing the mapOrder hook of
 * OrderUpdateMapper. The rates are built first from the order's level, size, reserved cash and
 * expiry. They are then wrapped, together with the deal id, direction and DMA details, into an
 * Optional.
 */
package com.ig.android.core.dealing.streaming.order.mapper

import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.data.DmaMapper
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.markets.DmaOrderTypeMapper
import com.ig.android.core.dealing.markets.ShareDealingTimeInForceMapper
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.streaming.order.OrderRates
import com.ig.android.core.dealing.streaming.order.api.WorkingOrder

internal class ShareDealingOrderUpdateMapper(
  private val shareDealingTimeInForceMapper: ShareDealingTimeInForceMapper,
  private val dmaMapper: DmaMapper
) : OrderUpdateMapper<OrderData.ShareDealing>() {

  /**
   * Throws NullPointerException if level, size, reserved cash, its currency, goodTill or direction
   * is null. A null dma is passed on unchanged to the order type parser and to dmaMapper.
   */
  override fun mapOrder(order: WorkingOrder): Optional<OrderData.ShareDealing> {
    val dealing = OrderRates.ShareDealing(
        levelFormatted = order.level!!,
        size = order.size!!,
        reservedCash = order.reservedCash!!,
        reservedCashCurrency = order.reservedCashCurrency!!,
        orderType = DmaOrderTypeMapper.parseOrderTypeCode(order.dma?.orderType),
        timeInForce = shareDealingTimeInForceMapper.parseTimeInForce(
        order.goodTill!!)
    )

    return optionalOf(
        OrderData.ShareDealing(
            dealId = order.dealId,
            direction = Direction.fromSign(order.direction!!),
            orderRates = dealing,
            dma = dmaMapper.fromWou(order.dma)
        )
    )
  }
}
