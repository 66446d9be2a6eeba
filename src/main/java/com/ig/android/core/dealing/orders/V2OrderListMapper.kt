/*
 * Converts API working-order records and their market records into domain order and market models
 * for three dealing kinds: OTC, MTF and share dealing. Each map method runs in the scope of the
 * API object and hands field parsing (stop and limit distances, good-till, time in force, order
 * type, DMA) to injected or static mappers. The OTC path also takes the full order list, so that
 * it can resolve related orders and pick out limit and stop contingents. Market mapping has an MTF
 * variant that builds an MtfInstrument and a plain variant used for the other order kinds.
 */
package com.ig.android.core.dealing.orders

import com.ig.android.core.dealing.data.DmaMapper
import com.ig.android.core.dealing.data.LimitMapper
import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.MtfInstrument
import com.ig.android.core.dealing.data.MtfMarketData
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.data.StopMapper
import com.ig.android.core.dealing.markets.DmaOrderTypeMapper
import com.ig.android.core.dealing.markets.GoodTillMapper
import com.ig.android.core.dealing.markets.OtcOrderTypeMapper
import com.ig.android.core.dealing.markets.ShareDealingTimeInForceMapper
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.orders.data.api.ApiOrderData
import com.ig.android.core.dealing.orders.data.api.ApiOrderMarketData
import com.ig.android.core.dealing.streaming.order.OrderRates
import com.ig.android.core.dealing.utils.extensions.parseDisplayPeriod
import com.ig.android.core.dealing.utils.extensions.extractSnapshot
import java.math.BigDecimal

/**
 * Holds no state beyond the injected mappers, so each method maps one API object on its own and
 * calls may come in any order; stopMapper, limitMapper, contingentOrderMapper and
 * otcOrderTypeMapper are used only by the OTC path.
 */
class V2OrderListMapper(
    private val stopMapper: StopMapper,
    private val limitMapper: LimitMapper,
    private val dmaMapper: DmaMapper,
    private val goodTillMapper: GoodTillMapper,
    private val shareDealingTimeInForceMapper: ShareDealingTimeInForceMapper,
    private val contingentOrderMapper: ContingentOrderMapper,
    private val otcOrderTypeMapper: OtcOrderTypeMapper
) : OrderListMapper {

    /**
     * allOrders is the list this order came from; it is searched by dealId to resolve this order's
     * relationships, so related orders missing from it are simply not considered.
     */
    override fun mapToOtcOrderData(
        apiOrderData: ApiOrderData,
        allOrders: List<ApiOrderData>
    ): OrderData.Otc.List {
        // The stop distance is built from both the contingent stop value and its stop type,
        // whereas the limit distance below needs only the limit string.
        val stopDistance = stopMapper.distanceFromStrings(
            apiOrderData.contingentStop, apiOrderData.stopType
        )

        val openLevel = apiOrderData.level

        return apiOrderData.run {
            val orderRates = OrderRates.Otc(
                levelFormatted = openLevel,
                size = BigDecimal(size),
                orderType = otcOrderTypeMapper.parseOrderType(requestType),
                timeInForce = goodTillMapper.mapGoodTillWithTime(goodTill, goodTillUTCMillis),
                limitDistance = limitMapper.distanceFromString(contingentLimit),
                stopDistance = stopDistance
            )

            val orderDirection = Direction.fromSign(direction)

            // Resolve each relationship to the referenced order, skipping ones not in the list
            val relatedOrders = mutableListOf<ApiOrderData>().apply {
                // Example: relationships that point at ids A and C, with allOrders holding A and
                // B, give relatedOrders [A]; if two relationships both point at A, then A is added
                // twice, and for each relationship only the first order with a matching dealId is
                // taken.
                apiOrderData.relationships.forEach { apiOrderRelationship ->
                    allOrders.firstOrNull { orderData ->
                        orderData.dealId == apiOrderRelationship.refOrderId
                    }?.let { relatedOrder ->
                        add(relatedOrder)
                    }
                }
            }

            // This local contingentLimit shadows the receiver's contingentLimit field; orderRates
            // was built first, so limitDistance read the raw API string and not this result. Both
            // lookups share relatedOrders and the order's own level and direction, and differ only
            // by type.
            val contingentLimit = contingentOrderMapper.findContingentOrder(
                direction = orderDirection,
                orderLevel = apiOrderData.level,
                contingentOrders = relatedOrders,
                type = ContingentOrderType.LIMIT
            )

            val contingentStop = contingentOrderMapper.findContingentOrder(
                direction = orderDirection,
                orderLevel = apiOrderData.level,
                contingentOrders = relatedOrders,
                type = ContingentOrderType.STOP
            )

            OrderData.Otc.List(
                dealId = dealId,
                direction = orderDirection,
                orderRates = orderRates,
                createdDate = createdDate.toLong(),
                contingentLimitOrder = contingentLimit,
                contingentStopOrder = contingentStop
            )
        }
    }

    /**
     * dma.fullDMASize must parse as a decimal and clientOrderId must be non-null, or the !!
     * operators throw; time in force and order type come from the dma block, not from goodTill as
     * in the OTC path.
     */
    override fun mapToMtfOrderData(apiOrderData: ApiOrderData): OrderData.Mtf = apiOrderData.run {
        val orderRates = OrderRates.Mtf(
            levelFormatted = level,
            size = BigDecimal(size),
            timeInForce = goodTillMapper.mapDma(dma),
            orderType = DmaOrderTypeMapper.parseOrderType(dma?.orderTypeValue),
            fullDmaSize = dma?.fullDMASize?.toBigDecimalOrNull()!!
        )

        OrderData.Mtf(
            dealId = dealId,
            direction = Direction.fromSign(direction),
            orderRates = orderRates,
            clientOrderId = clientOrderId!!
        )
    }

    override fun mapToShareDealingOrderData(
        apiOrderData: ApiOrderData
    ): OrderData.ShareDealing = apiOrderData.run {
        // On the right-hand side, direction still means the receiver's API field, because a local
        // is not in scope in its own initializer; after this line it is the parsed Direction.
        val direction = Direction.fromSign(direction)
        val reservedCash = BigDecimal(apiOrderData.reservedCash)
        // Time in force combines goodTill with its UTC millisecond value, as in the OTC path, but
        // goes through the share-dealing mapper.
        val orderRates = OrderRates.ShareDealing(
            levelFormatted = level,
            size = BigDecimal(size),
            reservedCash = reservedCash,
            reservedCashCurrency = reservedCashCurrency,
            orderType = DmaOrderTypeMapper.parseOrderType(dma?.orderTypeValue),
            timeInForce = shareDealingTimeInForceMapper.parseTimeInForceWithDate(goodTill, goodTillUTCMillis)
        )
        OrderData.ShareDealing(
            dealId = dealId,
            direction = direction,
            orderRates = orderRates,
            dma = dmaMapper.fromApi(dma)
        )
    }

    /**
     * Both strikeLevel and igInstrumentId must be set on the market record; the !! throws if
     * either is null.
     */
    private fun createInstrument(data: ApiOrderMarketData): MtfInstrument {
        return data.run {
            MtfInstrument(
                strikeLevel = strikeLevel!!,
                igInstrumentId = igInstrumentId!!
            )
        }
    }

    /**
     * Builds the MTF market model with an MtfInstrument and with the parsed display period as
     * expiryPeriod; unlike mapToMarketData it carries no instrumentType.
     */
    override fun mapToMtfMarketData(apiMarketData: ApiOrderMarketData): MtfMarketData.List =
        apiMarketData.run {
            val orderInstrument = createInstrument(this)

            MtfMarketData.List(
                epic = epic2,
                isMtfAvailable = isMtfAvailable,
                decimalPlacesFactor = decimalPlacesFactor,
                instrumentName = instrumentName,
                lotSize = BigDecimal(lotSize.toString()),
                scalingFactor = scalingFactor.toBigDecimal(),
                ratesSnapshot = extractSnapshot(),
                viewPermission = viewPermission,
                isEditable = isEditable,
                mtfInstrument = orderInstrument,
                expiryPeriod = parseDisplayPeriod(),
                sortablePeriod = sortablePeriod
            )
        }

    /**
     * V2OrdersListRepository uses this for both OTC and share-dealing entries; knockoutData is
     * always null here, so this mapping supplies no knockout details.
     */
    override fun mapToMarketData(apiMarketData: ApiOrderMarketData): MarketData.List =
        apiMarketData.run {
            MarketData.List(
                epic = epic2,
                instrumentName = instrumentName,
                lotSize = BigDecimal(lotSize.toString()),
                scalingFactor = scalingFactor.toBigDecimal(),
                decimalPlacesFactor = decimalPlacesFactor,
                ratesSnapshot = extractSnapshot(),
                viewPermission = viewPermission,
                mtfAvailable = isMtfAvailable,
                isEditable = isEditable,
                knockoutData = null,
                instrumentType = instrumentType,
                displayPeriod = parseDisplayPeriod(),
                sortablePeriod = sortablePeriod
            )
        }
}
