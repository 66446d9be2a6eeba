/*
 * Contract that turns a bid and an offer into spread text; @JvmSynthetic keeps calculateSpread out
 * of reach of Java source callers.
 */
package com.ig.android.core.instruments.calculator

import java.math.BigDecimal

interface SpreadCalculator {
    @JvmSynthetic
    fun calculateSpread(bid: BigDecimal, offer: BigDecimal): String
}
