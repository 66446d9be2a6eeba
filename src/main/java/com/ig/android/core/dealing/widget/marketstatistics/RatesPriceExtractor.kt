/*
 * Returns the change percentage string, not a price, from a Rates object's statistics.
 */
package com.ig.android.core.dealing.widget.marketstatistics

import com.ig.android.core.instruments.data.Rates
import io.reactivex.functions.Function

internal object RatesPriceExtractor : Function<Rates, String> {
	override fun apply(rates: Rates): String = rates.statistics.changePercentage
}
