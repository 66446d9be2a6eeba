/*
 * Reads the knockout type from a market detail's knockoutData.
 */
package com.ig.android.core.dealing.widget.marketstatistics

import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.markets.data.KnockoutType
import io.reactivex.functions.Function

internal object KnockoutTypeMapper : Function<MarketData.Detail, KnockoutType> {
	/**
	 * The !! requires knockoutData to be non-null and throws NullPointerException otherwise.
	 * KnockoutDetailFilter passes only such details.
	 */
	override fun apply(marketDetail: MarketData.Detail) = marketDetail.knockoutData!!.knockoutType
}
