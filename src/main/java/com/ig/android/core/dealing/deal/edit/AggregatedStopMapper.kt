/*
 * Takes the aggregated stop from an aggregated OTC position's rates, for use as an RxJava map step
 * on position details.
 */
package com.ig.android.core.dealing.deal.edit

import com.ig.android.core.dealing.data.AggregatedStop
import com.ig.android.core.dealing.data.PositionDetails
import io.reactivex.functions.Function

object AggregatedStopMapper : Function<PositionDetails.Otc.Aggregated, AggregatedStop> {
    override fun apply(details: PositionDetails.Otc.Aggregated) = details.positionRates.aggregatedStop
}
