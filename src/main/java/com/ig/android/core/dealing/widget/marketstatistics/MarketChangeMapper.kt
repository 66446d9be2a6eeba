/*
 * Labels an already-formatted market change string as MARKET_CHANGE. The text is used as given,
 * with no parsing or formatting.
 */
package com.ig.android.core.dealing.widget.marketstatistics

import com.ig.android.core.dealing.widget.marketstatistics.MarketStatisticsLabel.MARKET_CHANGE
import io.reactivex.functions.Function

internal object MarketChangeMapper : Function<String, MarketStatisticsItem> {
	override fun apply(marketChange: String) = MarketStatisticsItem(MARKET_CHANGE, marketChange)
}
