/*
 * Identifies an aggregation by epic, an optional direction and an optional key. Equality and
 * hashing cover all three fields, so it can serve as a map or set key.
 */
package com.ig.android.core.dealing.trade.positions.aggregation

import com.ig.android.core.dealing.markets.data.Direction

class AggregationKey(
    val epic: String,
    val direction: Direction?,
    val key: String?
) {
    override fun hashCode(): Int {
        var result = epic.hashCode()
        // Null fields hash to 0, which agrees with equals treating two nulls as equal.
        result = 31 * result + (direction?.hashCode() ?: 0)
        result = 31 * result + (key?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AggregationKey) return false

        if (epic != other.epic) return false
        if (direction != other.direction) return false
        if (key != other.key) return false

        return true
    }

    override fun toString(): String =
        "AggregationKey(epic=$epic, direction=$direction, key=$key)"

}
