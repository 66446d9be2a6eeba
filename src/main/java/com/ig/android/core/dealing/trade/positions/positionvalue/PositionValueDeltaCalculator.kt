/*
 * Computes the signed value of a price move by feeding the price difference into a
 * PositionValueCalculator.
 */
package com.ig.android.core.dealing.trade.positions.positionvalue

import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.data.MonetaryAmount
import com.ig.android.core.dealing.markets.data.Direction
import java.math.BigDecimal

class PositionValueDeltaCalculator(scalingFactor: BigDecimal, lotSize: BigDecimal) {

    private val calculator = PositionValueCalculator(scalingFactor, lotSize)

    /**
     * For example, price 105 against reference 100 gives a delta of 5, which is scaled by factor
     * and size; for SELL the calculator negates it, so a rise counts as a loss.
     */
    fun calculateDelta(price: BigDecimal, referencePrice: BigDecimal, direction: Direction, size: BigDecimal, currency: Currency, decimalPlaces: Int?): MonetaryAmount =
            price.minus(referencePrice)
                    .let { delta -> calculator.calculate(delta, size, currency, direction, decimalPlaces) }
}
