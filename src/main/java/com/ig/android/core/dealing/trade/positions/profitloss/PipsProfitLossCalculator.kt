package com.ig.android.core.dealing.trade.positions.profitloss

import com.ig.android.core.dealing.markets.data.Direction

import java.math.BigDecimal
import java.math.RoundingMode

class PipsProfitLossCalculator(
    /**
     * Factor that converts a price difference into pips.
     */
    private val scalingFactor: BigDecimal
) {
    /**
     * Calculates the profit or loss of a position in pips.
     *
     * @param direction The direction of the position: either buy or sell.
     * @param openingLevel The position's opening price level.
     * @param price The market price being used in the calculation.
     * @return The profit/loss in pips.
     */
    fun calculatePips(direction: Direction, openingLevel: BigDecimal, price: BigDecimal): BigDecimal {
        // Example: opening 1.2000, price 1.2050, factor 10000 gives 50.0 pips, or -50.0 for a
        // sell.
        val delta = price.subtract(openingLevel)
        val deltaInPips = delta.multiply(scalingFactor).setScale(1, RoundingMode.HALF_UP)
        // Identity comparison is used, so only the BUY constant keeps the sign.
        return if (direction === Direction.BUY) deltaInPips else deltaInPips.negate()
    }
}
