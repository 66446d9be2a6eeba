/*
 * Labels an already-formatted change percentage string as MARKET_CHANGE_PCT. The text is used as
 * given, with no parsing or formatting.
 */
package com.ig.android.core.dealing.widget.marketstatistics

import com.ig.android.core.dealing.widget.marketstatistics.MarketStatisticsLabel.MARKET_CHANGE_PCT
import io.reactivex.functions.Function

internal object MarketChangePctMapper : Function<String, MarketStatisticsItem> {
	override fun apply(changePct: String) = MarketStatisticsItem(MARKET_CHANGE_PCT, changePct)
}
