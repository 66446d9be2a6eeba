/*
 * Describes how to convert money into targetCurrencyCode, either through two GBP-quoted rates or
 * one direct rate; being sealed keeps ForeignCurrencyExchanger's rate selection exhaustive.
 */
package com.ig.android.core.dealing.trade.exchange

import java.math.BigDecimal

sealed class ExchangeData {
    abstract val targetCurrencyCode: String
    /**
     * Null leaves the converted amount without any spread adjustment.
     */
    abstract val currencySpread: CurrencySpread?

    data class GbpBasedExchange(override val targetCurrencyCode: String,
                                val toGbpRate: BigDecimal,
                                val fromGbpRate: BigDecimal,
                                override val currencySpread: CurrencySpread? = null) : ExchangeData()

    data class DirectExchange(override val targetCurrencyCode: String,
                              val rate: BigDecimal,
                              override val currencySpread: CurrencySpread? = null) : ExchangeData()
}
