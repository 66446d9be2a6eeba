/*
 * Pairs a currency ISO code with the symbol displayed for it.
 */
package com.ig.android.core.payments.card.details.model

data class AvailableCurrency(val isoCode: String, val displaySymbol: String)
