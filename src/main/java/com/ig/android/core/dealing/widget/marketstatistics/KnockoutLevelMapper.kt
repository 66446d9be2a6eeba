/*
 * Turns an individual OTC position's knockout level into a POSITION_KNOCKOUT_LEVEL item, giving
 * null instead of an item when the position has no knockout level.
 */
package com.ig.android.core.dealing.widget.marketstatistics

import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.widget.marketstatistics.MarketStatisticsLabel.POSITION_KNOCKOUT_LEVEL
import io.reactivex.functions.Function

internal object KnockoutLevelMapper : Function<PositionDetails.Otc.Detail, MarketStatisticsItem?> {
	override fun apply(details: PositionDetails.Otc.Detail) =
		details.knockoutLevel?.let {
			MarketStatisticsItem(POSITION_KNOCKOUT_LEVEL, it.toPlainString())
		}
}
