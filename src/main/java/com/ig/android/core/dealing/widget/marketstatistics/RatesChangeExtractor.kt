/*
 * Pulls the net change string from a Rates object's statistics for use in a map step.
 */
package com.ig.android.core.dealing.widget.marketstatistics

import com.ig.android.core.instruments.data.Rates
import io.reactivex.functions.Function

internal object RatesChangeExtractor : Function<Rates, String> {
	override fun apply(rates: Rates) = rates.statistics.netChange
}
