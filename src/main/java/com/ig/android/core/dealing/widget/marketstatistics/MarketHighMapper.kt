/*
 * Builds the MARKET_HIGH item from the high value in a Rates object's statistics. The value is
 * used as given, with no further formatting.
 */
package com.ig.android.core.dealing.widget.marketstatistics

import com.ig.android.core.dealing.widget.marketstatistics.MarketStatisticsLabel.MARKET_HIGH
import com.ig.android.core.instruments.data.Rates
import io.reactivex.functions.Function

internal object MarketHighMapper : Function<Rates, MarketStatisticsItem> {
	override fun apply(rates: Rates) =
		MarketStatisticsItem(MARKET_HIGH, rates.statistics.high)
}
