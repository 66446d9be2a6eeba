package com.ig.android.core.dealing.orders

import com.ig.android.core.dealing.data.ContingentOrder
import com.ig.android.core.dealing.data.ContingentOrderInstruction
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.orders.data.api.ApiOrderData
import com.ig.android.core.dealing.streaming.order.api.WorkingOrder

class ContingentOrderMapper {

    fun findContingentOrder(
        direction: Direction,
        orderLevel: String,
        contingentOrders: List<ApiOrderData>,
        type: ContingentOrderType
    ): ContingentOrder? {
        // Returns the level of the first contingent order whose side matches the requested type,
        // or null if none does.
        val contingentOrder = contingentOrders.find {
            resolveOrderType(direction, it.level, orderLevel) == type
        }
        // The instruction depends on the size of the whole list, not on how many orders matched.
        return createContingentOrder(contingentOrder?.level, contingentOrders.size)
    }

    fun findContingentWorkingOrder(
        direction: Direction,
        orderLevel: String,
        contingentOrders: List<WorkingOrder>,
        type: ContingentOrderType
    ): ContingentOrder? {
        val contingentOrder = contingentOrders.find {
            // Streamed working orders may carry a null level. An order without a level never
            // matches.
            it.level?.let { level -> resolveOrderType(direction, level, orderLevel) == type } ?: false
        }
        return createContingentOrder(contingentOrder?.level, contingentOrders.size)
    }

    // A single contingent order is an if-then order, several form a one-cancels-other group.
    private fun createContingentOrder(level: String?, orderCount: Int): ContingentOrder? {
        return level?.let {
            val contingentOrderInstruction =
                if (orderCount == 1) {
                    ContingentOrderInstruction.IF_THEN
                } else {
                    ContingentOrderInstruction.OCO
                }
            ContingentOrder(it, contingentOrderInstruction)
        }
    }

    // Decides whether a contingent level acts as a stop or a limit relative to the order level.
    private fun resolveOrderType(
        direction: Direction,
        contingentLevel: String,
        orderLevel: String
    ): ContingentOrderType =
        when (direction) {
            // Levels are compared numerically when both parse as numbers, otherwise as strings.
            // Equal levels count as STOP for SELL and LIMIT otherwise.
            Direction.SELL -> if (compareLevels(contingentLevel, orderLevel) < 0) ContingentOrderType.LIMIT else ContingentOrderType.STOP
            else -> if (compareLevels(contingentLevel, orderLevel) < 0) ContingentOrderType.STOP else ContingentOrderType.LIMIT
        }

    private fun compareLevels(first: String, second: String): Int {
        val firstNumber = first.toBigDecimalOrNull()
        val secondNumber = second.toBigDecimalOrNull()
        return if (firstNumber != null && secondNumber != null) {
            firstNumber.compareTo(secondNumber)
        } else {
            first.compareTo(second)
        }
    }
}
