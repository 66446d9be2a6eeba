/*
 * Streams knockout rates for one instrument. Each update becomes a Rates.Knockout that combines
 * the shared price, statistics and market status conversions with a KnockoutRates block built from
 * the knockout-specific fields. The mapper is created once per instance and exposed through
 * updateMapper. The base class handles the item name, backpressure and any update that fails to
 * map.
 */
package com.ig.android.core.instruments.stream.v4

import com.ig.android.core.instruments.calculator.SpreadCalculator
import com.ig.android.core.instruments.data.KnockoutRates
import com.ig.android.core.instruments.data.Rates
import com.ig.android.core.instruments.formatter.PriceFormatter
import com.ig.android.core.instruments.stream.RatesFields
import com.ig.android.core.instruments.stream.priceOf
import com.ig.android.core.instruments.stream.stringValue
import com.ig.android.core.lightstreamer.rx.RxStreamerClient
import com.ig.lightstreamer.subscription.MaxFrequency
import com.ig.lightstreamer.subscription.StreamerItemUpdate

internal class V4KnockoutRatesSubscription(
    client: RxStreamerClient,
    accountId: String,
    epic: String,
    maxFrequency: MaxFrequency,
    private val priceFormatter: PriceFormatter,
    spreadCalculator: SpreadCalculator
) : V4BaseSubscription<Rates.Knockout>(
    client,
    accountId,
    epic,
    maxFrequency,
    RatesFields.V4.Knockouts.fields
) {

    /**
     * Built at construction because it captures spreadCalculator, which is a plain constructor
     * parameter rather than a stored property.
     */
    private val mapper: (StreamerItemUpdate) -> Rates.Knockout = { update ->
        Rates.Knockout(
            update.toPrices(priceFormatter, spreadCalculator = spreadCalculator),
            update.toStatistics(priceFormatter),
            update.toMarketStatus(),
            parseUpdate(update)
        )
    }

    override val updateMapper: (StreamerItemUpdate) -> Rates.Knockout
        get() = mapper

    /**
     * The premium is read as a required string. Both underlying prices are formatted with
     * priceFormatter, and the fourth KnockoutRates argument is always null.
     */
    private fun parseUpdate(update: StreamerItemUpdate) =
        KnockoutRates(
            update.stringValue(RatesFields.V4.Knockouts.koPremium, required = true),
            update.priceOf(RatesFields.V4.Knockouts.koUndBid, formatter = priceFormatter::formatPrice),
            update.priceOf(RatesFields.V4.Knockouts.koUndAsk, formatter = priceFormatter::formatPrice),
            null
        )
}
