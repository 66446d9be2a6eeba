/*
 * An RxJava Function that turns an aggregated OTC position into the stop- or limit-specific value
 * by delegating to the supplied impl's fromAggregated.
 */
package com.ig.android.core.dealing.deal.create

import com.ig.android.core.dealing.data.PositionDetails
import io.reactivex.functions.Function

internal class AggregatedLevelMapper<AggregatedValue : Any>(
    val impl: StopOrLimitImpl<*, *, AggregatedValue>
) : Function<PositionDetails.Otc.Aggregated, AggregatedValue> {

    override fun apply(aggregatedDetails: PositionDetails.Otc.Aggregated): AggregatedValue {
        return impl.fromAggregated(aggregatedDetails)
    }
}
