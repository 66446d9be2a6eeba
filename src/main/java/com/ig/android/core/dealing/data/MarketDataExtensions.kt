/*
 * Helpers over market records. They give the delay time with null read as zero, and take the first
 * listed currency as the trade currency. They build a direct exchange when that currency differs
 * from the account currency, and check for knockout data.
 */
package com.ig.android.core.dealing.data

import com.ig.android.core.dealing.trade.exchange.ExchangeData

fun MarketData.delayTimeOrZero(): Long {
    return ratesSnapshot.delayTime ?: 0L
}

fun MtfMarketData.delayTimeOrZero(): Long {
    return ratesSnapshot.delayTime ?: 0L
}

fun MarketData.Detail.tradeCurrency(): Currency.Detailed {
    // Throws NoSuchElementException when currencies is empty.
    return currencies.first()
}

fun MarketData.Detail.exchangeData(accountCurrencyIsoCode: String): ExchangeData? {
    val tradeCurrency = tradeCurrency()
    val requiresExchange = tradeCurrency.name != accountCurrencyIsoCode
    return if (requiresExchange) {
        tradeCurrency.baseExchangeRate?.let { rate ->
            ExchangeData.DirectExchange(
                accountCurrencyIsoCode,
                rate,
            )
        }
    } else {
        null
    }
}

fun MarketData.isKnockout(): Boolean {
    return this.knockoutData != null
}
