/*
 * Models currencies in two forms that share a code. Detailed adds a name, a default flag and
 * exchange rates, while Basic holds only a symbol. Only the subclasses expose the symbol as a
 * property.
 */
package com.ig.android.core.dealing.data

import java.math.BigDecimal

sealed class Currency(open val code: String, symbol: String) {

    data class Detailed(
        override val code: String,
        val symbol: String,
        val name: String,
        val isDefault: Boolean,
        val exchangeRate: BigDecimal,
        val baseExchangeRate: BigDecimal?
    ) : Currency(code, symbol)

    data class Basic(
        override val code: String,
        val symbol: String
    ) : Currency(code, symbol)
}
