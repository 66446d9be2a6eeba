/*
 * Pairs a currency ISO code with the symbol shown for it.
 */
package com.ig.android.core.payments.bankaccount.details.model

data class AvailableCurrency(
    val isoCode: String,
    val displaySymbol: String
)
