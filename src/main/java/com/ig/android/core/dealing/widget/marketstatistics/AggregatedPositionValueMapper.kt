/*
 * Pairs an already-formatted aggregated position value string with the AGGREGATED_POSITION_VALUE
 * label. The string is passed through unchanged, so any formatting happens upstream.
 */
package com.ig.android.core.dealing.widget.marketstatistics

import com.ig.android.core.dealing.widget.marketstatistics.MarketStatisticsLabel.AGGREGATED_POSITION_VALUE
import io.reactivex.functions.Function

internal object AggregatedPositionValueMapper : Function<String, MarketStatisticsItem> {
	override fun apply(formattedValue: String) = MarketStatisticsItem(AGGREGATED_POSITION_VALUE, formattedValue)
}
