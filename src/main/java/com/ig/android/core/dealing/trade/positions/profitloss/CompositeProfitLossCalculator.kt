package com.ig.android.core.dealing.trade.positions.profitloss

import com.ig.android.core.dealing.data.Currency
import com.ig.android.core.dealing.data.MonetaryAmount

import java.math.BigDecimal

/**
 * Used by [ProfitLossCalculatorFactory] to create a profitLoss calculator
 * that sums a list of profit and losses.
 */
internal class CompositeProfitLossCalculator internal constructor(
        private val calculators: List<(BigDecimal) -> MonetaryAmount>,
        private val currency: Currency
) : (BigDecimal) -> MonetaryAmount {

    override operator fun invoke(price: BigDecimal): MonetaryAmount {
        // Every calculator is evaluated at the same price, and the results are summed ignoring
        // each amount's own currency code.
        val amounts = calculators.map { it.invoke(price) }
        val sum = amounts.fold(BigDecimal.ZERO) { acc, amount -> acc.add(amount.amount) }
        // The sum is reported in the composite's currency, rounded to two decimal places.
        return MonetaryAmount.of(sum, currency.code, 2)
    }
}
