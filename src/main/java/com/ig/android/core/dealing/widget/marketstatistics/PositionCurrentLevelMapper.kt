/*
 * Builds the POSITION_CURRENT_LEVEL item from a PositionDetails, using the display value of its
 * current level. Because it takes the base PositionDetails type, it needs no particular position
 * subtype.
 */
package com.ig.android.core.dealing.widget.marketstatistics

import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.widget.marketstatistics.MarketStatisticsLabel.POSITION_CURRENT_LEVEL
import io.reactivex.functions.Function

internal object PositionCurrentLevelMapper : Function<PositionDetails, MarketStatisticsItem> {
	override fun apply(positionDetails: PositionDetails) =
		MarketStatisticsItem(POSITION_CURRENT_LEVEL, positionDetails.currentLevel.displayValue)
}
