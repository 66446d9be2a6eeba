/*
 * Labels an already-formatted position value string as POSITION_VALUE. The text is passed through
 * unchanged.
 */
package com.ig.android.core.dealing.widget.marketstatistics

import com.ig.android.core.dealing.widget.marketstatistics.MarketStatisticsLabel.POSITION_VALUE
import io.reactivex.functions.Function

internal object PositionValueMapper : Function<String, MarketStatisticsItem> {
	override fun apply(positionValue: String) = MarketStatisticsItem(POSITION_VALUE, positionValue)
}
