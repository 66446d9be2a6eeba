/*
 * Computes the spread as the absolute offer-minus-bid difference times scalingFactor, and returns
 * EMPTY_PRICE when that product is zero.
 */
package com.ig.android.core.instruments.calculator

import com.ig.android.core.instruments.data.EMPTY_PRICE
import java.math.BigDecimal

internal class AuthenticatedPricesSpreadCalculator(
    private val scalingFactor: BigDecimal
) : SpreadCalculator {

    override fun calculateSpread(bid: BigDecimal, offer: BigDecimal): String {
        // Example: bid 1.2345, offer 1.2347, factor 10000 gives 2.0000, which is stripped and
        // printed as "2".
        val spreadDifference = offer.subtract(bid)
            .multiply(scalingFactor)
            .stripTrailingZeros()
            .abs()

        return when {
            spreadDifference.signum() == 0 -> EMPTY_PRICE
            else -> spreadDifference.toPlainString()
        }
    }
}
