/*
 * Divides prices by a fixed factor to seven significant digits (MathContext.DECIMAL32). A zero
 * factor is replaced by one, so a zero factor behaves like identity() and leaves prices unchanged.
 */
package com.ig.android.core.instruments.stream.v2

import java.math.BigDecimal
import java.math.MathContext

class PriceScaler(scalingFactor: BigDecimal) {
    companion object {
        fun identity() = PriceScaler(BigDecimal.ONE)
    }

    private val scalingFactor = if (scalingFactor.compareTo(BigDecimal.ZERO) == 0) {
        BigDecimal.ONE
    } else {
        scalingFactor
    }

    fun scale(price: BigDecimal): BigDecimal = price.divide(this.scalingFactor, MathContext.DECIMAL32)
}
