/*
 * Models a limit as either an absolute level or a distance, each wrapping a non-null BigDecimal.
 */
package com.ig.android.core.dealing.data

import com.ig.android.core.dealing.utils.BigDecimalComparator
import java.math.BigDecimal

/**
 * A limit given either as an absolute [Level] or as a [Distance].
 */
sealed class Limit {
    /** Absolute price level. */
    class Level(val level: BigDecimal) : Limit() {

        override fun equals(other: Any?): Boolean {
            if (other is Level)
                // BigDecimalComparator.compareNullable decides equality here, not BigDecimal
                // equals. A Level never equals a Distance, and neither equals null.
                return BigDecimalComparator.compareNullable(level, other.level)
            return false
        }

        override fun hashCode(): Int = level.toDouble().hashCode()

        override fun toString(): String {
            return "Level(level=$level)"
        }
    }

    class Distance(val distance: BigDecimal) : Limit() {

        override fun equals(other: Any?): Boolean {
            if (other is Distance)
                return BigDecimalComparator.compareNullable(distance, other.distance)
            return false
        }

        /**
         * Uses the same double-based hash as Level.
         */
        override fun hashCode(): Int = distance.toDouble().hashCode()

        override fun toString(): String {
            return "Distance(distance=$distance)"
        }
    }
}
