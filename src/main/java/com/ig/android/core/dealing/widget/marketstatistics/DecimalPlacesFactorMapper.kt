/*
 * Maps a market detail to its decimal places factor. It reads the same field as
 * DecimalPlacesFactorExtractor.
 */
package com.ig.android.core.dealing.widget.marketstatistics

import com.ig.android.core.dealing.data.MarketData
import io.reactivex.functions.Function

internal object DecimalPlacesFactorMapper : Function<MarketData.Detail, Int> {
	override fun apply(market: MarketData.Detail) = market.decimalPlacesFactor
}
