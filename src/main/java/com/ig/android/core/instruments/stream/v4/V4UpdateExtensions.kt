/*
 * Extension functions that read V4 rate fields from a streamer update and build the price,
 * statistics and market status models. Bid and offer are each read as a value plus a quote and
 * formatted as prices. The statistics fields go through formattedRate with the same formatter,
 * except the percentage change, which uses formatPercent.
 */
package com.ig.android.core.instruments.stream.v4

import com.ig.android.core.instruments.calculator.SpreadCalculator
import com.ig.android.core.instruments.data.MarketStatus
import com.ig.android.core.instruments.data.Prices
import com.ig.android.core.instruments.data.Statistics
import com.ig.android.core.instruments.formatter.PriceFormatter
import com.ig.android.core.instruments.mapper.V4MarketStatusMapper
import com.ig.android.core.instruments.stream.RatesFields
import com.ig.android.core.instruments.stream.formattedRate
import com.ig.android.core.instruments.stream.priceOf
import com.ig.android.core.instruments.stream.stringValue
import com.ig.lightstreamer.subscription.StreamerItemUpdate

internal fun StreamerItemUpdate.toMarketStatus(): MarketStatus {
  // The result is non-null asserted, so if the mapper gives null for the raw market state, this
  // throws NullPointerException instead of returning.
  return V4MarketStatusMapper.toMarketStatus(getValue(RatesFields.V4.marketState))!!
}

internal fun StreamerItemUpdate.toPrices(
  priceFormatter: PriceFormatter,
  isDelayed: Boolean = false,
  spreadCalculator: SpreadCalculator,
): Prices {
  val bid = priceOf(RatesFields.V4.bid, RatesFields.V4.bidQuote, priceFormatter::formatPrice)
  val offer = priceOf(RatesFields.V4.offer, RatesFields.V4.offerQuote, priceFormatter::formatPrice)
  // The spread comes from the bid and offer values that priceOf returns, not from their formatted
  // text.
  return Prices(
    bid = bid,
    offer = offer,
    isDelayed = isDelayed,
    spread = spreadCalculator.calculateSpread(bid.value, offer.value),
  )
}

internal fun StreamerItemUpdate.toStatistics(priceFormatter: PriceFormatter): Statistics {
  val low = formattedRate(RatesFields.V4.low, true, priceFormatter::formatPrice)
  val high = formattedRate(RatesFields.V4.high, true, priceFormatter::formatPrice)
  val changePercentage =
    formattedRate(RatesFields.V4.changePct, true, priceFormatter::formatPercent)
  val netChange = formattedRate(RatesFields.V4.change, true, priceFormatter::formatPrice)
  val updateTime = stringValue(RatesFields.V4.updateTime, true)
  return Statistics(changePercentage, high, low, netChange, updateTime)
}
