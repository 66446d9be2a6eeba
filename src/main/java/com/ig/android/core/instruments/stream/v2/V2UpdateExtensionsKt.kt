/*
 * Converts a raw V2 streamer update into Prices and Statistics. Bid and offer go through the
 * caller's formatter and scaler. Statistics fields are only formatted, never scaled.
 */
package com.ig.android.core.instruments.stream.v2

import com.ig.android.core.instruments.calculator.SpreadCalculator
import com.ig.android.core.instruments.data.Prices
import com.ig.android.core.instruments.data.Statistics
import com.ig.android.core.instruments.formatter.PriceFormatter
import com.ig.android.core.instruments.stream.RatesFields.V2
import com.ig.android.core.instruments.stream.formattedRate
import com.ig.android.core.instruments.stream.priceOf
import com.ig.android.core.instruments.stream.stringValue
import com.ig.lightstreamer.subscription.StreamerItemUpdate

fun StreamerItemUpdate.toPrices(
    priceFormatter: PriceFormatter,
    priceScaler: PriceScaler,
    spreadCalculator: SpreadCalculator
): Prices {
    val bid = priceOf(V2.bid, formatter = priceFormatter::formatPrice, scaler = priceScaler::scale)
    val offer = priceOf(V2.offer, formatter = priceFormatter::formatPrice, scaler = priceScaler::scale)

    // Bid and offer share one formatter and scaler, and the spread is derived from the two built
    // values rather than read from the update.
    return Prices(
        bid = bid,
        offer = offer,
        spread = spreadCalculator.calculateSpread(bid.value, offer.value)
    )
}

fun StreamerItemUpdate.toStatistics(
    priceFormatter: PriceFormatter
): Statistics {
    val low = formattedRate(V2.low, true, priceFormatter::formatPrice)
    val high = formattedRate(V2.high, true, priceFormatter::formatPrice)
    val clientSentiment = formattedRate(V2.cpc, true, priceFormatter::formatPercent)
    val todaysChange = formattedRate(V2.cpt, true, priceFormatter::formatPrice)
    val marketStatus = stringValue(V2.utm, true)

    // The arguments are positional, so their order must match the Statistics constructor: client
    // sentiment first, then high, low, today's change and market status.
    return Statistics(clientSentiment, high, low, todaysChange, marketStatus)
}
