/*
 * Streams regular rates for one epic. The base class subscribes to the item, and each update is
 * mapped into prices and statistics with a fixed market status. The scaled flag only appends
 * :SCALED to the subscription item; no scaling is done locally.
 */
package com.ig.android.core.instruments.stream.v2

import com.ig.android.core.instruments.calculator.SpreadCalculator
import com.ig.android.core.instruments.data.MarketStatus
import com.ig.android.core.instruments.data.Rates
import com.ig.android.core.instruments.formatter.PriceFormatter
import com.ig.android.core.instruments.stream.RatesFields
import com.ig.android.core.lightstreamer.rx.RxStreamerClient
import com.ig.lightstreamer.subscription.MaxFrequency
import com.ig.lightstreamer.subscription.StreamerItemUpdate

class UnauthenticatedRatesSubscription(
        rxStreamerClient: RxStreamerClient,
        epic: String,
        maxFrequency: MaxFrequency,
        priceFormatter: PriceFormatter,
        scaled: Boolean,
        spreadCalculator: SpreadCalculator) : V2BaseRatesSubscription<Rates.Regular>(
        rxStreamerClient = rxStreamerClient,
        epic = epic,
        maxFrequency = maxFrequency,
        fields = RatesFields.V2.allFields,
        subscriptionStringSuffix = if (scaled) ":SCALED" else ""
) {
    /**
     * Passes PriceScaler.identity(), so prices are kept as the server sent them whether or not the
     * scaled item was requested.
     */
    override val mapper: (StreamerItemUpdate) -> Rates.Regular = {
        Rates.Regular(
                prices = it.toPrices(priceFormatter, PriceScaler.identity(), spreadCalculator),
                statistics = it.toStatistics(priceFormatter),
                marketStatus = MarketStatus.CLOSED // Defaults to CLOSED status for V2.
        )
    }
}
