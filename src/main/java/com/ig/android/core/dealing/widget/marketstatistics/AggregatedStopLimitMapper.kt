/*
 * Pulls the aggregated stop and limit from an aggregated position's rates into a Triple.
 */
package com.ig.android.core.dealing.widget.marketstatistics

import com.ig.android.core.dealing.data.AggregatedLimit
import com.ig.android.core.dealing.data.AggregatedStop
import com.ig.android.core.dealing.data.PositionDetails
import io.reactivex.functions.Function

internal object AggregatedStopLimitMapper :
	Function<Pair<PositionDetails.Otc.Aggregated, Int>, Triple<AggregatedStop, AggregatedLimit, Int>> {
	/**
	 * Inside run, aggregatedStop and aggregatedLimit are read from positionRates, while
	 * pair.second is the Int passed in, carried through unchanged as the third element.
	 */
	override fun apply(pair: Pair<PositionDetails.Otc.Aggregated, Int>) =
		pair.first.positionRates.run {
			Triple(aggregatedStop, aggregatedLimit, pair.second)
		}
}
