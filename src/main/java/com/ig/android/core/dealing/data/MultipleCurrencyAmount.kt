/*
 * Pairs an amount in the trade currency with an optional account-currency amount; the default sets
 * both to zero.
 */
package com.ig.android.core.dealing.data

data class MultipleCurrencyAmount(
    val tradeCurrency: MonetaryAmount,
    val accountCurrency: MonetaryAmount?
) {
    companion object {
        val default = MultipleCurrencyAmount(MonetaryAmount.ZERO, MonetaryAmount.ZERO)
    }
}
