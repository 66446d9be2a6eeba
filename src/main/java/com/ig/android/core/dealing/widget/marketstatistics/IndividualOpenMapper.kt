/*
 * Wraps an individual OTC position's already-formatted opening level in a POSITION_INDIVIDUAL_OPEN
 * item, as an RxJava Function for map steps.
 */
package com.ig.android.core.dealing.widget.marketstatistics

import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.widget.marketstatistics.MarketStatisticsLabel.POSITION_INDIVIDUAL_OPEN
import io.reactivex.functions.Function

internal object IndividualOpenMapper : Function<PositionDetails.Otc.Detail, MarketStatisticsItem> {
	override fun apply(positionDetail: PositionDetails.Otc.Detail) =
		MarketStatisticsItem(POSITION_INDIVIDUAL_OPEN, positionDetail.positionRates.openingLevelFormatted)
}
