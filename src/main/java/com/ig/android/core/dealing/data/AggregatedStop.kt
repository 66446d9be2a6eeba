/*
 * Represents combined stops as none, one level or several. Multiple keeps every stop level, and
 * its subtype tells whether they all share controlled risk, all share non-controlled risk, or mix
 * the two.
 */
package com.ig.android.core.dealing.data

sealed class AggregatedStop {

    object Empty : AggregatedStop()

    data class Single(val stop: Stop.Level) : AggregatedStop()

    /**
     * Multiple stops with different risks and / or values
     */
    sealed class Multiple : AggregatedStop() {
        abstract val stops: List<Stop.Level>

        data class ControlledRisk(override val stops: List<Stop.Level>) : Multiple()

        data class NonControlledRisk(override val stops: List<Stop.Level>) : Multiple()

        data class MixedRisk(override val stops: List<Stop.Level>) : Multiple()
    }
}
