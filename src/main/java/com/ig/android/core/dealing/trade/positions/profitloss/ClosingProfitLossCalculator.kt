package com.ig.android.core.dealing.trade.positions.profitloss

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.data.MonetaryAmount
import com.ig.android.core.dealing.utils.extensions.divideProfitLoss

import java.math.BigDecimal

/**
 * Used by [ProfitLossCalculatorFactory] to create a profitLoss calculator
 * that accounts for the value of un-closed contracts.
 */
internal class ClosingProfitLossCalculator : (BigDecimal?, BigDecimal, MonetaryAmount) -> Optional<MonetaryAmount> {

    /**
     * @param closingSize The size to close.
     * @param positionSize The size of the position (can be different from closingSize).
     * @param profitLoss The profit loss of the position.
     */
    @Suppress("DEPRECATION")
    override operator fun invoke(
            closingSize: BigDecimal?,
            positionSize: BigDecimal,
            profitLoss: MonetaryAmount
    ): Optional<MonetaryAmount> {

        // A null or zero closing size gives Empty. A size larger than the position also gives
        // Empty, through optionalOf(null).
        val calculatedProfitLoss = when {
            closingSize == null || closingSize.compareTo(BigDecimal.ZERO) == 0 -> return Empty
            else -> when (closingSize.compareTo(positionSize)) {
                1 -> null
                // Closing the whole position returns the full profit or loss unchanged.
                0 -> profitLoss
                else -> {
                    // A partial close gets a pro-rata share. Example: profit 100, closing 2 of 5
                    // gives 200 / 5 = 40.00.
                    val closingValue = profitLoss.amount.multiply(closingSize) // profitLoss * closingSize

                    val value: MonetaryAmount = MonetaryAmount.of(
                            closingValue.divideProfitLoss(positionSize),
                            profitLoss.currencyCode,
                            2)

                    value
                }
            }
        }

        return optionalOf(calculatedProfitLoss)
    }
}
