/*
 * Streams Mtf rates for one instrument. Each update becomes a Rates.Mtf built from the shared
 * price, statistics and market status conversions, plus a formatted mid price and the leverage
 * string. The mapper is built once and returned by updateMapper, and the base class turns any
 * mapping failure into a dropped update.
 */
package com.ig.android.core.instruments.stream.v4

import com.ig.android.core.instruments.calculator.SpreadCalculator
import com.ig.android.core.instruments.data.Rates
import com.ig.android.core.instruments.formatter.PriceFormatter
import com.ig.android.core.instruments.stream.RatesFields
import com.ig.android.core.instruments.stream.priceOf
import com.ig.android.core.instruments.stream.stringValue
import com.ig.android.core.lightstreamer.rx.RxStreamerClient
import com.ig.lightstreamer.subscription.MaxFrequency
import com.ig.lightstreamer.subscription.StreamerItemUpdate

internal class V4MtfRatesSubscription(
    client: RxStreamerClient,
    accountId: String,
    epic: String,
    maxFrequency: MaxFrequency,
    private val priceFormatter: PriceFormatter,
    spreadCalculator: SpreadCalculator
) : V4BaseSubscription<Rates.Mtf>(
    client,
    accountId,
    epic,
    maxFrequency,
    RatesFields.V4.Mtf.fields
) {

    /**
     * Captures spreadCalculator, which is only a constructor parameter, so the mapper has to be
     * built at construction.
     */
    private val mapper: (StreamerItemUpdate) -> Rates.Mtf = { update ->
        Rates.Mtf(
            update.toPrices(priceFormatter, spreadCalculator = spreadCalculator),
            update.toStatistics(priceFormatter),
            update.toMarketStatus(),
            update.priceOf(RatesFields.V4.Mtf.mid, formatter = priceFormatter::formatPrice),
            parseUpdate(update)
        )
    }

    override val updateMapper: (StreamerItemUpdate) -> Rates.Mtf
        get() = mapper

    /**
     * Returns the leverage value as a raw string, read as a required field with no formatting
     * applied.
     */
    private fun parseUpdate(update: StreamerItemUpdate) =
        update.stringValue(RatesFields.V4.Mtf.leverage, required = true)
}
