/*
 * Wraps an aggregated OTC position's already-formatted opening level in a POSITION_AGGREGATED_OPEN
 * item, as an RxJava Function for map steps.
 */
package com.ig.android.core.dealing.widget.marketstatistics

import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.widget.marketstatistics.MarketStatisticsLabel.POSITION_AGGREGATED_OPEN
import io.reactivex.functions.Function

internal object AggregatedOpenMapper : Function<PositionDetails.Otc.Aggregated, MarketStatisticsItem> {
	override fun apply(position: PositionDetails.Otc.Aggregated) =
		MarketStatisticsItem(POSITION_AGGREGATED_OPEN, position.positionRates.openingLevelFormatted)
}
