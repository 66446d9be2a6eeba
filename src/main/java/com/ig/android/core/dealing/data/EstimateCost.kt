/*
 * Pairs an estimate string with a MonetaryAmount cost, with equality and hashing over both fields.
 */
package com.ig.android.core.dealing.data

class EstimateCost(val estimate: String, val cost: MonetaryAmount) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EstimateCost) return false

        if (estimate != other.estimate) return false
        if (cost != other.cost) return false

        return true
    }

    override fun hashCode(): Int {
        var result = estimate.hashCode()
        // The 31-multiplier fold uses the same two fields as equals, so equal instances hash
        // alike.
        result = 31 * result + cost.hashCode()
        return result
    }

    override fun toString(): String {
        return "EstimateCost(estimate=$estimate, cost=$cost)"
    }
}
