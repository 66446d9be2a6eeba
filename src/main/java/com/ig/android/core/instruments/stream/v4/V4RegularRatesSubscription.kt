/*
 * Streams regular rates for one epic over the V4 field set. The base subscription gets the
 * streamer client, account, epic, frequency and the RatesFields.V4 fields, and the mapper below
 * turns each StreamerItemUpdate into a Rates.Regular. That result joins prices, statistics and
 * market status, each built by the V4 update extensions.
 */
package com.ig.android.core.instruments.stream.v4

import com.ig.android.core.instruments.calculator.SpreadCalculator
import com.ig.android.core.instruments.data.Rates
import com.ig.android.core.instruments.formatter.PriceFormatter
import com.ig.android.core.instruments.stream.RatesFields
import com.ig.android.core.lightstreamer.rx.RxStreamerClient
import com.ig.lightstreamer.subscription.MaxFrequency
import com.ig.lightstreamer.subscription.StreamerItemUpdate

internal class V4RegularRatesSubscription(
  rxStreamerClient: RxStreamerClient,
  accountId: String,
  epic: String,
  maxFrequency: MaxFrequency,
  priceFormatter: PriceFormatter,
  isDelayed: Boolean,
  spreadCalculator: SpreadCalculator,
) : V4BaseSubscription<Rates.Regular>(
  rxStreamerClient,
  accountId,
  epic,
  maxFrequency,
  RatesFields.V4.fields,
) {
  override val updateMapper: (StreamerItemUpdate) -> Rates.Regular =
    RegularRatesMapper(priceFormatter, isDelayed, spreadCalculator)

  private class RegularRatesMapper(
    private val priceFormatter: PriceFormatter,
    private val isDelayed: Boolean,
    private val spreadCalculator: SpreadCalculator,
  ) : (StreamerItemUpdate) -> Rates.Regular {
    // The mapper reads each update afresh and keeps no state of its own. A failure in any of the
    // three extension calls, such as an unmapped market state, propagates out of invoke.
    override fun invoke(update: StreamerItemUpdate): Rates.Regular {
      return Rates.Regular(
        update.toPrices(priceFormatter, isDelayed, spreadCalculator),
        update.toStatistics(priceFormatter),
        update.toMarketStatus(),
      )
    }
  }
}
