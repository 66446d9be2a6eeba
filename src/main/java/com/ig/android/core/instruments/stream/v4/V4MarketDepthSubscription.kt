/*
 * Streams market depth for one instrument, using an item name suffixed with
 * ViewPermission.L2.apiValue. Each update becomes a MarketDepth holding two MarketDepthArray
 * values of five levels each. Every level pairs a size string with a formatted price. The first
 * array is read from the bid fields and the second from the ask fields.
 */
package com.ig.android.core.instruments.stream.v4

import com.ig.android.core.instruments.data.MarketDepth
import com.ig.android.core.instruments.data.MarketDepthArray
import com.ig.android.core.instruments.data.MarketDepthRate
import com.ig.android.core.instruments.data.internal.ViewPermission
import com.ig.android.core.instruments.formatter.PriceFormatter
import com.ig.android.core.instruments.stream.RatesFields
import com.ig.android.core.instruments.stream.formattedRate
import com.ig.android.core.instruments.stream.stringValue
import com.ig.android.core.lightstreamer.rx.RxStreamerClient
import com.ig.lightstreamer.subscription.Field
import com.ig.lightstreamer.subscription.MaxFrequency
import com.ig.lightstreamer.subscription.StreamerItemUpdate

internal class V4MarketDepthSubscription(
    client: RxStreamerClient,
    accountId: String,
    epic: String,
    maxFrequency: MaxFrequency,
    private val priceFormatter: PriceFormatter
) : V4BaseSubscription<MarketDepth>(
    client,
    accountId,
    epic,
    maxFrequency,
    RatesFields.V4.MarketDepth.fields,
    ViewPermission.L2.apiValue
) {

    /**
     * Bid levels come from parseUpdate and are passed first. Ask levels come from buildBidLevels
     * and are passed second.
     */
    private val mapper: (StreamerItemUpdate) -> MarketDepth = { update ->
        MarketDepth(parseUpdate(update), buildBidLevels(update))
    }

    override val updateMapper: (StreamerItemUpdate) -> MarketDepth
        get() = mapper

    /**
     * Reads the five bid size and price pairs into one MarketDepthArray, level 1 first.
     */
    private fun parseUpdate(update: StreamerItemUpdate): MarketDepthArray =
        MarketDepthArray(
            update.buildDepthRate(RatesFields.V4.MarketDepth.bidSize1, RatesFields.V4.MarketDepth.bid1),
            update.buildDepthRate(RatesFields.V4.MarketDepth.bidSize2, RatesFields.V4.MarketDepth.bid2),
            update.buildDepthRate(RatesFields.V4.MarketDepth.bidSize3, RatesFields.V4.MarketDepth.bid3),
            update.buildDepthRate(RatesFields.V4.MarketDepth.bidSize4, RatesFields.V4.MarketDepth.bid4),
            update.buildDepthRate(RatesFields.V4.MarketDepth.bidSize5, RatesFields.V4.MarketDepth.bid5)
        )

    /**
     * Pairs one size field with one price field. Both are read with required set to false, and the
     * price is formatted through priceFormatter.
     */
    private fun StreamerItemUpdate.buildDepthRate(sizeField: Field, priceField: Field) =
        MarketDepthRate(
            stringValue(sizeField, false),
            formattedRate(priceField, false, priceFormatter::formatPrice)
        )

    /**
     * Reads the five ask size and price pairs, levels 1 to 5 in order. The result is the second
     * MarketDepth argument.
     */
    private fun buildBidLevels(update: StreamerItemUpdate) =
        MarketDepthArray(
            update.buildDepthRate(RatesFields.V4.MarketDepth.askSize1, RatesFields.V4.MarketDepth.ask1),
            update.buildDepthRate(RatesFields.V4.MarketDepth.askSize2, RatesFields.V4.MarketDepth.ask2),
            update.buildDepthRate(RatesFields.V4.MarketDepth.askSize3, RatesFields.V4.MarketDepth.ask3),
            update.buildDepthRate(RatesFields.V4.MarketDepth.askSize4, RatesFields.V4.MarketDepth.ask4),
            update.buildDepthRate(RatesFields.V4.MarketDepth.askSize5, RatesFields.V4.MarketDepth.ask5))
}
