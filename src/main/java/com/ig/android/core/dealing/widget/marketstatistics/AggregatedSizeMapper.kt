/*
 * Builds the POSITION_AGGREGATED_SIZE item for an aggregated OTC position from its direction and
 * size.
 */
package com.ig.android.core.dealing.widget.marketstatistics

import com.ig.android.core.base.toStringWithoutTrailingZeros
import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.widget.marketstatistics.MarketStatisticsLabel.POSITION_AGGREGATED_SIZE
import io.reactivex.functions.Function

internal object AggregatedSizeMapper : Function<PositionDetails.Otc.Aggregated, MarketStatisticsItem> {
	/**
	 * The direction's sign string comes first, with no separator, followed by the size text with
	 * trailing zeros removed.
	 */
	override fun apply(position: PositionDetails.Otc.Aggregated) =
		MarketStatisticsItem(POSITION_AGGREGATED_SIZE, position.direction.sign + position.positionRates.size.toStringWithoutTrailingZeros())
}
