/*
 * Spread calculator that ignores both prices and always returns EMPTY_PRICE.
 */
package com.ig.android.core.instruments.calculator

import com.ig.android.core.instruments.data.EMPTY_PRICE
import java.math.BigDecimal

internal class EmptySpread : SpreadCalculator {

    override fun calculateSpread(bid: BigDecimal, offer: BigDecimal): String = EMPTY_PRICE
}
