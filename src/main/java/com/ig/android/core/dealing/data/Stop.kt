/*
 * Models a checked stop on a deal, either as a distance from the price or as an absolute level,
 * each in normal, guaranteed or trailing form, with every number non-null. Each concrete case
 * overrides equals to compare its BigDecimal fields through BigDecimalComparator.compareNullable
 * instead of BigDecimal.equals. Each case also hashes from the double value of those fields, so
 * values that differ only in scale hash alike.
 */
package com.ig.android.core.dealing.data

import com.ig.android.core.dealing.utils.BigDecimalComparator
import java.math.BigDecimal

sealed class Stop {
    /**
     * Distance cases hold an offset from the price, not a price; distance is open so each subclass
     * re-declares it as its own constructor property.
     */
    sealed class Distance(open val distance: BigDecimal) : Stop() {
        data class Normal(override val distance: BigDecimal) : Distance(distance) {
            override fun equals(other: Any?): Boolean {
                if (other !is Normal) return false
                // The is-check is on the exact subclass, so a Distance.Guaranteed or Level.Normal
                // with the same number is never equal to this.
                return BigDecimalComparator.compareNullable(distance, other.distance)
            }
            override fun hashCode(): Int {
                return distance.toDouble().hashCode()
            }
        }

        data class Guaranteed(override val distance: BigDecimal) : Distance(distance) {
            override fun equals(other: Any?): Boolean {
                if (other !is Guaranteed) return false
                return BigDecimalComparator.compareNullable(distance, other.distance)
            }
            override fun hashCode(): Int {
                return distance.toDouble().hashCode()
            }
        }

        data class Trailing(override val distance: BigDecimal, val increment: BigDecimal) : Distance(distance) {
            override fun equals(other: Any?): Boolean {
                if (other !is Trailing) return false
                return BigDecimalComparator.compareNullable(distance, other.distance) &&
                        BigDecimalComparator.compareNullable(increment, other.increment)
            }
            override fun hashCode(): Int {
                var result = distance.toDouble().hashCode()
                // Combines the fields the way a generated data-class hash does: with distance hash
                // d and increment hash i, the result is 31 * d + i.
                result = 31 * result + increment.toDouble().hashCode()
                return result
            }
        }
    }

    /**
     * Level cases hold an absolute price at which the stop sits.
     */
    sealed class Level(open val level: BigDecimal) : Stop() {
        data class Normal(override val level: BigDecimal) : Level(level) {
            override fun equals(other: Any?): Boolean {
                if (other !is Normal) return false
                return BigDecimalComparator.compareNullable(level, other.level)
            }
            override fun hashCode(): Int {
                return level.toDouble().hashCode()
            }
        }

        data class Guaranteed(override val level: BigDecimal) : Level(level) {
            override fun equals(other: Any?): Boolean {
                if (other !is Guaranteed) return false
                return BigDecimalComparator.compareNullable(level, other.level)
            }
            override fun hashCode(): Int {
                return level.toDouble().hashCode()
            }
        }

        data class Trailing(
            override val level: BigDecimal,
            val distance: BigDecimal,
            val increment: BigDecimal
        ) : Level(level) {
            override fun equals(other: Any?): Boolean {
                if (other !is Trailing) return false
                // Equal only when level, trailing distance and increment all match.
                return BigDecimalComparator.compareNullable(level, other.level) &&
                        BigDecimalComparator.compareNullable(distance, other.distance) &&
                        BigDecimalComparator.compareNullable(increment, other.increment)
            }
            override fun hashCode(): Int {
                var result = level.toDouble().hashCode()
                result = 31 * result + distance.toDouble().hashCode()
                result = 31 * result + increment.toDouble().hashCode()
                return result
            }
        }
    }
}
