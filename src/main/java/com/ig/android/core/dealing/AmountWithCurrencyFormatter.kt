/*
 * Turns monetary amounts into display strings using the injected DecimalFormat, rounding half up.
 * The two-currency methods both go through formatAmount.
 */
package com.ig.android.core.dealing

import com.ig.android.core.base.formatCurrency
import com.ig.android.core.dealing.data.MonetaryAmount
import com.ig.android.core.dealing.data.MultipleCurrencyAmount
import java.math.RoundingMode
import java.text.DecimalFormat
import javax.inject.Inject

class AmountWithCurrencyFormatter @Inject constructor(private val currencyFormat: DecimalFormat) {

    fun formatAmount(amount: MonetaryAmount): String =
            currencyFormat.formatCurrency(amount.currencyCode, amount.amount, roundingMode = RoundingMode.HALF_UP)

    fun formatMultipleAmount(amount: MultipleCurrencyAmount): String {

        with (amount) {
            val tc = formatAmount(tradeCurrency)

            // With an account currency present, the result is the trade amount, a slash, then the
            // account amount. Otherwise it is only the trade amount.
            return when (accountCurrency) {
               null -> tc
                    else -> "$tc / ${formatAmount(accountCurrency)}"
            }
        }
    }

    /**
     * Uses the account currency amount when it is present.
     */
    fun formatPreferredAmount(amount: MultipleCurrencyAmount) =
        formatAmount(amount.accountCurrency ?: amount.tradeCurrency)
}
