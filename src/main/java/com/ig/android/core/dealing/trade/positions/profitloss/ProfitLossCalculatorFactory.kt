/*
 * Builds the profit and loss calculators used for positions: a pips calculator, a summed value
 * calculator over several opening levels, a single-level calculator and a closing calculator. The
 * value-based calculators return functions from a deal price to a MonetaryAmount at two decimal
 * places.
 */
package com.ig.android.core.dealing.trade.positions.profitloss

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.data.MonetaryAmount
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.trade.positions.positionvalue.PositionValueDeltaCalculator

import java.math.BigDecimal

class ProfitLossCalculatorFactory {

    fun createPipsCalculator(scalingFactor: BigDecimal): PipsProfitLossCalculator =
            PipsProfitLossCalculator(scalingFactor)

    /**
     *  Create a composite [Function1] that sums all of the profit
     *  and losses according to the size of the positions.
     */
    @Suppress("DEPRECATION")
    fun createPositionValueCalculator(
            direction: Direction,
            scalingFactor: BigDecimal,
            lotSize: BigDecimal,
            sizeToOpenLevels: List<Pair<BigDecimal, BigDecimal>>,
            currency: Currency
    ): (BigDecimal) -> MonetaryAmount {

        // One delta calculator is shared by every per-level function built below.
        val calculator = PositionValueDeltaCalculator(
                scalingFactor,
                lotSize
        )

        fun createProfitLossCalculatorForSize(
                openingSize: BigDecimal,
                openingLevel: BigDecimal
        ): (BigDecimal) -> MonetaryAmount {
            // Each function values one lot at its own opening level against the given deal price.
            return { calculator.calculateDelta(it, openingLevel, direction, openingSize, currency, 2) }
        }

        // Each pair is read as (size, opening level); an empty list makes the composite return
        // zero.
        val profitLossCalculators: List<(BigDecimal) -> MonetaryAmount> =
                sizeToOpenLevels.map { createProfitLossCalculatorForSize(it.first, it.second) }

        return CompositeProfitLossCalculator(profitLossCalculators, currency)
    }

    @Suppress("DEPRECATION")
    fun createProfitLossCalculator(
            openingLevel: BigDecimal,
            direction: Direction,
            scalingFactor: BigDecimal,
            size: BigDecimal,
            lotSize: BigDecimal,
            currency: Currency
    ): (BigDecimal) -> MonetaryAmount {
        // A fresh delta calculator is created on every call of the returned function.
        return { dealLevel ->
            PositionValueDeltaCalculator(scalingFactor, lotSize)
                    .calculateDelta(dealLevel, openingLevel, direction, size, currency, 2)
        }
    }

    /**
     * The closing calculator returns Empty for a null or zero closing size, the full profit or
     * loss when closing equals the position size, and a proportional share otherwise: closing 2 of
     * 5 with 100 gives 200 divided by 5.
     */
    fun createClosingCalculator(): (BigDecimal?, BigDecimal, MonetaryAmount) -> Optional<MonetaryAmount> =
            ClosingProfitLossCalculator()
}
