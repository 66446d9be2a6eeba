package com.ig.android.core.dealing.markets.data

import com.ig.android.core.dealing.data.StopType

class AllowedStopTypes(
    /**
     * Stop types allowed when opening a position
     */
    val position: List<StopType>,
    /**
     * Stop types allowed when opening a working order
     */
    val order: List<StopType>
) {
    /**
     * Do we allow a stop when creating an order?
     */
    fun allowsOrder(stopType: StopType) = order.contains(stopType)

    /**
     * Do we allow a stop when creating a position?
     */
    fun allowsPosition(stopType: StopType) = position.contains(stopType)

    /**
     * Checks if only guaranteed order stop type is allowed.
     */
    fun isOrderGuaranteedOnly() = order.contains(StopType.GUARANTEED) && order.size == 1

    /**
     * Checks if only guaranteed position stop type is allowed.
     */
    fun isPositionGuaranteedOnly() = position.contains(StopType.GUARANTEED) && position.size == 1

    /**
     * Equality compares both lists in order, so the same stop types listed in a different order
     * are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AllowedStopTypes) return false

        if (position != other.position) return false
        if (order != other.order) return false

        return true
    }

    /**
     * Kept in step with equals: two instances that are equal always hash the same, combining the
     * two list hashes with the usual 31 multiplier.
     */
    override fun hashCode(): Int {
        var result = position.hashCode()
        result = 31 * result + order.hashCode()
        return result
    }

    override fun toString(): String {
        return "AllowedStopTypes(position=$position, order=$order)"
    }
}
