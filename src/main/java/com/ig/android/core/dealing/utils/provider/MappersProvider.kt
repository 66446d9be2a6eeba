/*
 * Wires the dealing mappers together around one object mapper. Leaf mappers such as stop, limit,
 * dma and good-till are created once and passed into the composite mappers, so every composite
 * from one provider shares the same leaf instances. Field order matters because each initializer
 * reads fields declared above it. Mappers exposed as fields are built once per provider. The
 * create functions return a new composite on each call but still reuse the same leaf mappers.
 */
package com.ig.android.core.dealing.utils.provider

import com.fasterxml.jackson.databind.ObjectMapper
import com.ig.android.core.dealing.data.DmaMapper
import com.ig.android.core.dealing.data.LimitMapper
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.data.StopMapper
import com.ig.android.core.dealing.data.api.SlippageMapper
import com.ig.android.core.dealing.markets.AllowedStopTypesResolver
import com.ig.android.core.dealing.markets.GoodTillMapper
import com.ig.android.core.dealing.markets.KnockoutDataMapper
import com.ig.android.core.dealing.markets.OtcOrderTypeMapper
import com.ig.android.core.dealing.markets.ShareDealingTimeInForceMapper
import com.ig.android.core.dealing.markets.V2MarketsMapper
import com.ig.android.core.dealing.orders.ContingentOrderMapper
import com.ig.android.core.dealing.orders.OrderListMapper
import com.ig.android.core.dealing.orders.V2OrderListMapper
import com.ig.android.core.dealing.positions.PositionsListMapper
import com.ig.android.core.dealing.positions.V2PositionsListMapper
import com.ig.android.core.dealing.streaming.order.mapper.CfdSpreadbetOptionsOrderUpdateMapper
import com.ig.android.core.dealing.streaming.order.mapper.ForexOrderUpdateMapper
import com.ig.android.core.dealing.streaming.order.mapper.MtfOrderUpdateMapper
import com.ig.android.core.dealing.streaming.order.mapper.OrderUpdateMapper
import com.ig.android.core.dealing.streaming.order.mapper.ShareDealingOrderUpdateMapper
import com.ig.android.core.dealing.streaming.position.PositionUpdateMapper
import com.ig.android.core.dealing.trade.margin.V3MarginMapper
import com.ig.android.core.dealing.trade.orders.V3OrderMapper
import com.ig.android.core.dealing.trade.positions.V3PositionMapper

class MappersProvider(objectMapper: ObjectMapper) {

    /**
     * This is shared by the markets mapper, every order update mapper except the share dealing
     * one, and the order list mapper.
     */
    private val goodTillMapper = GoodTillMapper()
    internal val limitMapper = LimitMapper()
    /**
     * This is referenced without construction, so it is a single object, and the V3 position and
     * order mappers below receive that same instance.
     */
    internal val v3MarginMapper = V3MarginMapper
    internal val v3PositionMapper = V3PositionMapper(v3MarginMapper)
    internal val v3OrderMapper = V3OrderMapper(v3MarginMapper)
    internal val stopMapper = StopMapper()
    /**
     * This one instance is passed to the position update, positions list, order list and share
     * dealing order update mappers.
     */
    private val dmaMapper = DmaMapper()
    internal val slippageMapper = SlippageMapper()

    /**
     * OtcOrderTypeMapper and KnockoutDataMapper are passed as objects rather than constructed,
     * while a fresh AllowedStopTypesResolver is made for this mapper alone.
     */
    internal val v2MarketsMapper = V2MarketsMapper(
            stopMapper,
            OtcOrderTypeMapper,
            limitMapper,
            goodTillMapper,
            KnockoutDataMapper,
            AllowedStopTypesResolver()
    )

    /**
     * This is the only mapper here that receives the object mapper.
     */
    internal val positionUpdateMapper = PositionUpdateMapper(stopMapper, limitMapper, objectMapper, dmaMapper)
    private val contingentOrderMapper = ContingentOrderMapper()
    internal val positionsListMapper: PositionsListMapper = V2PositionsListMapper(stopMapper,
            limitMapper,
            dmaMapper,
            KnockoutDataMapper
    )

    /**
     * This is declared after the fields above but before the create functions that use it. It is
     * shared by the order list mapper and the share dealing order update mapper.
     */
    private val shareDealingTimeInForceMapper = ShareDealingTimeInForceMapper()
    /**
     * For example, hasContingentAccount = true gives ForexOrderUpdateMapper, which also takes the
     * contingent order mapper. False gives CfdSpreadbetOptionsOrderUpdateMapper without it. Both
     * emit OTC list order data.
     */
    fun createOrderUpdateMapper(hasContingentAccount: Boolean): OrderUpdateMapper<OrderData.Otc.List> =
            if (hasContingentAccount) {
                ForexOrderUpdateMapper(goodTillMapper, stopMapper, limitMapper, contingentOrderMapper)
            } else {
                CfdSpreadbetOptionsOrderUpdateMapper(goodTillMapper, stopMapper, limitMapper)
            }

    fun createMtfOrderUpdateMapper(): OrderUpdateMapper<OrderData.Mtf> = MtfOrderUpdateMapper(goodTillMapper)

    /**
     * This returns a new list mapper on each call, built from the provider's shared leaf mappers
     * and the OtcOrderTypeMapper object.
     */
    fun createOrderListMapper(): OrderListMapper =
            V2OrderListMapper(stopMapper,
                    limitMapper,
                    dmaMapper,
                    goodTillMapper,
                    shareDealingTimeInForceMapper,
                    contingentOrderMapper,
                    OtcOrderTypeMapper)

    fun createShareDealingOrderUpdateMapper(): OrderUpdateMapper<OrderData.ShareDealing> =
            ShareDealingOrderUpdateMapper(shareDealingTimeInForceMapper, dmaMapper)

}
