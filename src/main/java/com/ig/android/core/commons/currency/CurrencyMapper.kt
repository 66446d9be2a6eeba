/*
 * Maps ISO currency codes to short display symbols, falling back to a caller-supplied value for
 * unknown codes.
 */
package com.ig.android.core.commons.currency

object CurrencyMapper {

    /**
     * Keys are exact, case-sensitive upper-case codes; some symbols, such as KRW and THB, are the
     * code itself.
     */
    private val symbols = mapOf(
        "AUD" to "A$",
        "CAD" to "CD",
        "CHF" to "SF",
        "CNY" to "RN",
        "CZK" to "CK",
        "DKK" to "DK",
        "EUR" to "\u20AC",
        "GBP" to "\u00A3",
        "HKD" to "HK",
        "HUF" to "HF",
        "JPY" to "\u00A5",
        "KRW" to "KRW",
        "MXN" to "MP",
        "MYR" to "MR",
        "NOK" to "NK",
        "NZD" to "NZ",
        "PKR" to "PR",
        "PLN" to "zł",
        "RON" to "RL",
        "SAR" to "SA",
        "SEK" to "kr",
        "SGD" to "SD",
        "THB" to "THB",
        "TRL" to "TL",
        "TWD" to "TW",
        "USD" to "$",
        "ZAR" to "SR"
    )

    /**
     * Example: USD gives $, while usd or XYZ give defaultValue.
     */
    fun getSymbolOrDefault(currencyIsoCode: String, defaultValue: String): String =
        symbols[currencyIsoCode] ?: defaultValue
}
