/*
 * Turns a price and size into a signed monetary amount, using a factor fixed at construction from
 * scaling factor and lot size.
 */
package com.ig.android.core.dealing.trade.positions.positionvalue

import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.data.MonetaryAmount
import com.ig.android.core.dealing.markets.data.Direction
import java.math.BigDecimal

class PositionValueCalculator(scalingFactor: BigDecimal, lotSize: BigDecimal) {

    /**
     * Precomputed once, because every calculation multiplies by both values.
     */
    private val factor: BigDecimal = scalingFactor.multiply(lotSize)

    /**
     * For example, price 100, factor 10 (scaling 1, lot 10) and size 2 give 2000; any direction
     * other than BUY negates this to -2000.
     */
    fun calculate(price: BigDecimal, size: BigDecimal, currency: Currency, direction: Direction, decimalPlaces: Int? = null): MonetaryAmount =
            price.multiply(factor)
                    .multiply(size)
                    .let { value -> if (direction == Direction.BUY) value else value.negate() }
                    .let { MonetaryAmount.create(it, currency.code, decimalPlaces) }
}
