/*
 * Maps streamed forex working orders, pairing a parent order with the linked orders named in its
 * relationships before emitting anything. Each update goes into a per-instance
 * OrdersUpdateStorage. A parent with relationships yields a list entry with contingent limit and
 * stop only once all related orders are stored, and whichever of parent or linked order arrives
 * last triggers that mapping. The ids used in a mapping are then removed from storage. Because
 * this state lives in the instance, one mapper must see every add update of a stream.
 */
package com.ig.android.core.dealing.streaming.order.mapper

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.data.ContingentOrder
import com.ig.android.core.dealing.data.LimitMapper
import com.ig.android.core.dealing.data.OrderData
import com.ig.android.core.dealing.data.RiskType
import com.ig.android.core.dealing.data.RiskTypeMapper
import com.ig.android.core.dealing.data.StopMapper
import com.ig.android.core.dealing.markets.GoodTillMapper
import com.ig.android.core.dealing.markets.OtcOrderTypeMapper
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.orders.ContingentOrderMapper
import com.ig.android.core.dealing.orders.ContingentOrderType
import com.ig.android.core.dealing.streaming.order.OrderRates
import com.ig.android.core.dealing.streaming.order.OrdersUpdateStorage
import com.ig.android.core.dealing.streaming.order.api.Relationship
import com.ig.android.core.dealing.streaming.order.api.WorkingOrder
import com.ig.android.core.dealing.utils.extensions.isWorkingOrder

class ForexOrderUpdateMapper(
    private val goodTillMapper: GoodTillMapper,
    private val stopMapper: StopMapper,
    private val limitMapper: LimitMapper,
    private val contingentOrderMapper: ContingentOrderMapper
) : OrderUpdateMapper<OrderData.Otc.List>() {

    /**
     * Shared by all mapOrder calls on this instance, so an order stored by one update can complete
     * a group in a later one.
     */
    private val ordersStorage = OrdersUpdateStorage()

    override fun mapOrder(order: WorkingOrder): Optional<OrderData.Otc.List> {
        // Orders seen so far, before the current one is stored
        val previousOrders = ordersStorage.getOrders()
        // Stored before mapping so a later update can find it, while previousOrders excludes it so
        // a parent is never matched against itself.
        ordersStorage.add(order)
        val removalData = (
                if (order.isWorkingOrder) mapWithRelations(order, previousOrders) else mapWithLinkedOrder(
                    order,
                    previousOrders
                )
                ).orNull()
        // Once mapped, the orders involved no longer need to be kept
        removalData?.idsToRemove?.forEach { ordersStorage.removeByDealId(it) }
        return optionalOf(removalData?.orderData)
    }

    /**
     * A null or empty relationships list counts as zero, so the order is mapped alone.
     */
    private fun mapWithRelations(order: WorkingOrder, previousOrders: List<WorkingOrder>) =
        if ((order.relationships?.size ?: 0) > 0) mapContingent(order, previousOrders) else mapStandalone(order)

    /**
     * A standalone order is removed from storage at once because nothing will need it later.
     */
    private fun mapStandalone(order: WorkingOrder) =
        optionalOf(OrderRemoval(buildOtcList(order, null, null), listOf(order.dealId)))

    private fun mapContingent(order: WorkingOrder, previousOrders: List<WorkingOrder>): Optional<OrderRemoval> {
        val relationships = order.relationships!!
        // Only related orders already stored are returned. For example, a parent with 2
        // relationships whose stop has arrived but whose limit has not gives 1 != 2, so the result
        // is Empty and the parent stays stored until the limit arrives.
        val relatedOrders = findRelatedOrders(relationships, previousOrders)
        // Only mapped when every related order has already arrived
        val mappedContingent = if (relatedOrders.size == relationships.size) {
            val direction = Direction.fromSign(order.direction!!)
            val level = order.level!!
            val builder = buildOtcList(
                order,
                contingentOrderMapper.findContingentWorkingOrder(direction, level, relatedOrders, ContingentOrderType.LIMIT),
                contingentOrderMapper.findContingentWorkingOrder(direction, level, relatedOrders, ContingentOrderType.STOP)
            )
            // Removes the parent and all its related orders, for example the ids of the stop, the
            // limit and then the parent.
            optionalOf(OrderRemoval(builder, relatedOrders.map { it.dealId } + order.dealId))
        } else {
            Empty
        }
        return mappedContingent
    }

    private fun mapWithLinkedOrder(
        order: WorkingOrder,
        previousOrders: List<WorkingOrder>
    ): Optional<OrderRemoval> {
        // The parent is looked up in previousOrders; the current order is added so it is counted
        // among the parent's related orders here.
        val linkedOrder = previousOrders.find { it.hasRelationshipTo(order.dealId) }
        // With no stored parent referencing this order the result is Empty, but the order stays
        // stored so the parent can find it when it arrives.
        return if (linkedOrder != null) {
            mapContingent(linkedOrder, previousOrders + order)
        } else {
            Empty
        }
    }

    /**
     * Only working orders can act as parents, matched when any relationship's refOrderId equals
     * the given deal id.
     */
    private fun WorkingOrder.hasRelationshipTo(dealId: String?): Boolean =
        isWorkingOrder && relationships?.find { it.refOrderId == dealId } != null

    /**
     * Relationships whose referenced order is not stored are dropped, so a shorter result signals
     * missing orders. If a deal id is stored twice, find returns the first match.
     */
    private fun findRelatedOrders(
        relationships: List<Relationship>,
        previousOrders: List<WorkingOrder>
    ): List<WorkingOrder> =
        relationships.mapNotNull { relationship ->
            previousOrders.find { order ->
                order.dealId == relationship.refOrderId
            }
        }

    private fun buildOtcList(
        order: WorkingOrder,
        contingentLimit: ContingentOrder?,
        contingentStop: ContingentOrder?
    ): OrderData.Otc.List {
        val rates = buildRates(order)
        return OrderData.Otc.List(
            order.dealId,
            Direction.fromSign(order.direction!!),
            rates,
            order.createdDate!!,
            contingentLimit,
            contingentStop
        )
    }

    /**
     * Uses the same rate rules as the CFD and spreadbet mapper, including the stop flag that is
     * set only for CONTROLLED risk.
     */
    private fun buildRates(order: WorkingOrder): OrderRates.Otc {
        val riskTypeValue = RiskTypeMapper.map(order.riskType!!)
        return OrderRates.Otc(
            order.level!!,
            order.size!!,
            OtcOrderTypeMapper.parseOrderType(order.requestType!!),
            goodTillMapper.mapGoodTillString(order.goodTill),
            limitMapper.distanceFromString(order.limit),
            stopMapper.distanceFromFlag(order.stop, riskTypeValue == RiskType.CONTROLLED)
        )
    }
}
