/*
 * Holds a BigDecimal value with its scaling factor, with the Percent or Point data subclass
 * telling which kind of amount it is.
 */
package com.ig.android.core.dealing.markets.data

import java.math.BigDecimal

sealed class UnitValue(open val value: BigDecimal, open val scalingFactor: BigDecimal) {

    data class Percent(override val value: BigDecimal, override val scalingFactor: BigDecimal) : UnitValue(value, scalingFactor)

    data class Point(override val value: BigDecimal, override val scalingFactor: BigDecimal) : UnitValue(value, scalingFactor)
}
