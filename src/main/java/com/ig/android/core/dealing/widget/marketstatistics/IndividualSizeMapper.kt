/*
 * Builds the POSITION_INDIVIDUAL_SIZE item for an individual OTC position from its direction and
 * size.
 */
package com.ig.android.core.dealing.widget.marketstatistics

import com.ig.android.core.base.toStringWithoutTrailingZeros
import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.widget.marketstatistics.MarketStatisticsLabel.POSITION_INDIVIDUAL_SIZE
import io.reactivex.functions.Function

internal object IndividualSizeMapper : Function<PositionDetails.Otc.Detail, MarketStatisticsItem> {
	/**
	 * The direction's sign string comes first, with no separator, followed by the size text with
	 * trailing zeros removed.
	 */
	override fun apply(position: PositionDetails.Otc.Detail) =
		MarketStatisticsItem(POSITION_INDIVIDUAL_SIZE, position.direction.sign + position.positionRates.size.toStringWithoutTrailingZeros())
}
