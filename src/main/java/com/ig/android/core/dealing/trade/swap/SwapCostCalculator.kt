/*
 * Computes the swap cost of a position from the value of one pip, the swap rate for the trade
 * direction and the size.
 */
package com.ig.android.core.dealing.trade.swap

import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.streaming.swap.SwapRates
import java.math.BigDecimal

class SwapCostCalculator(private val valueOfOnePip: BigDecimal?) {
    private fun SwapRates.rateFor(direction: Direction): BigDecimal = when (direction) {
        Direction.BUY -> swapBuy
        Direction.SELL -> swapSell
    }

    /**
     * The cost is the pip value times the direction's rate times the size, with no rounding. For
     * example, pip value 10, swapBuy -0.5 and size 2 on a BUY give -10. It returns null when
     * either the input or the pip value is null.
     */
    fun calculateCost(input: SwapCostInput?, swapRate: SwapRates): BigDecimal? {
        val value = if (input != null && valueOfOnePip != null) {
            valueOfOnePip
                .multiply(swapRate.rateFor(input.direction))
                .multiply(input.size)
        } else null
        return value
    }
}
