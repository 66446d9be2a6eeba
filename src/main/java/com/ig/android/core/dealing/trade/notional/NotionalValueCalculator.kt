/*
 * Computes a notional value as a MonetaryAmount in the given currency, choosing the formula by
 * SizeUnit: shares are scaled by scalingFactor divided by 100, and contracts are multiplied by the
 * multiplier. A non-positive size, a null multiplier for contracts, or AMOUNT_PER_POINT yields
 * Empty.
 */
package com.ig.android.core.dealing.trade.notional

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.data.MonetaryAmount
import com.ig.android.core.dealing.markets.data.SizeUnit
import java.math.BigDecimal
import java.math.MathContext

class NotionalValueCalculator {

    private fun multiplyStripped(multiplier: BigDecimal?, size: BigDecimal): BigDecimal? {
        return multiplier?.let { (size * it).stripTrailingZeros() }
    }

    private fun scaleShares(size: BigDecimal, scalingFactor: BigDecimal): BigDecimal {
        // Example: size 10 with scalingFactor 50 gives 10 × 0.5 = 5; DECIMAL32 caps the quotient
        // at 7 significant digits, so a non-terminating division does not throw.
        return (size * scalingFactor.divide(HUNDRED, MathContext.DECIMAL32)).stripTrailingZeros()
    }

    fun calculate(sizeUnit: SizeUnit, multiplier: BigDecimal?, scalingFactor: BigDecimal,
                  currency: Currency.Detailed, size: BigDecimal): Optional<MonetaryAmount> {
        return if (size > BigDecimal.ZERO) when (sizeUnit) {
            SizeUnit.SHARES -> scaleShares(size, scalingFactor)
            SizeUnit.CONTRACTS -> multiplyStripped(multiplier, size)
            // No formula applies to this unit, so the null falls through to Empty.
            SizeUnit.AMOUNT_PER_POINT -> null
        }?.let { amount ->
            optionalOf(MonetaryAmount.create(amount, currency.code))
        } ?: Empty else Empty
    }

    companion object {
        private val HUNDRED = BigDecimal.valueOf(100)
    }
}
