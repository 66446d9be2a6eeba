/*
 * Takes the aggregated limit from an aggregated OTC position's rates, for use as an RxJava map
 * step on position details.
 */
package com.ig.android.core.dealing.deal.edit

import com.ig.android.core.dealing.data.AggregatedLimit
import com.ig.android.core.dealing.data.PositionDetails
import io.reactivex.functions.Function

object AggregatedLimitMapper : Function<PositionDetails.Otc.Aggregated, AggregatedLimit> {
    override fun apply(details: PositionDetails.Otc.Aggregated) = details.positionRates.aggregatedLimit
}
