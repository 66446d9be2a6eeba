/*
 * Maps a market detail to its decimal places factor, an Int, for use in an RxJava map step.
 */
package com.ig.android.core.dealing.widget.marketstatistics

import com.ig.android.core.dealing.data.MarketData
import io.reactivex.functions.Function

internal object DecimalPlacesFactorExtractor : Function<MarketData.Detail, Int> {
	override fun apply(detail: MarketData.Detail): Int = detail.decimalPlacesFactor
}
