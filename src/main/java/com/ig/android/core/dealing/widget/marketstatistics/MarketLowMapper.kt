/*
 * Builds the MARKET_LOW item from the low value in a Rates object's statistics. The value is used
 * as given, with no further formatting.
 */
package com.ig.android.core.dealing.widget.marketstatistics

import com.ig.android.core.dealing.widget.marketstatistics.MarketStatisticsLabel.MARKET_LOW
import com.ig.android.core.instruments.data.Rates
import io.reactivex.functions.Function

internal object MarketLowMapper : Function<Rates, MarketStatisticsItem> {
	override fun apply(rates: Rates) =
		MarketStatisticsItem(MARKET_LOW, rates.statistics.low)
}
