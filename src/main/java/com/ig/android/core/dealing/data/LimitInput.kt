package com.ig.android.core.dealing.data

import java.math.BigDecimal

/**
 * Limit input given either as a [Level] or as a [Distance]; the value may be null.
 */
sealed class LimitInput {
    /** Absolute level input. */
    class Level(val level: BigDecimal?) : LimitInput() {
        /**
         * Unlike Limit.Level, this uses BigDecimal equals, so 1.5 and 1.50 are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Level) return false
            return level == other.level
        }

        /**
         * A null level hashes to 0.
         */
        override fun hashCode(): Int = level.hashCode()

        override fun toString(): String {
            return "Level(level=$level)"
        }
    }

    /** Distance input. */
    class Distance(val distance: BigDecimal?) : LimitInput() {
        /**
         * Scale-sensitive like Level: 2 and 2.00 differ, and two null distances are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Distance) return false
            return distance == other.distance
        }

        override fun hashCode(): Int = distance.hashCode()

        override fun toString(): String {
            return "Distance(distance=$distance)"
        }
    }
}
