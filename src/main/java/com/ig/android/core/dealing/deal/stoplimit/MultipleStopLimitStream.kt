/*
 * Emits whether the stop or limit of an aggregated OTC position, chosen by mode, is in its
 * Multiple state. Position details of any other kind are filtered out and produce no emission.
 */
package com.ig.android.core.dealing.deal.stoplimit

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.dealing.data.AggregatedLimit
import com.ig.android.core.dealing.data.AggregatedStop
import com.ig.android.core.dealing.data.PositionDetails
import io.reactivex.Flowable
import javax.inject.Inject

class MultipleStopLimitStream @Inject constructor(private val positionDetails: Flowable<out PositionDetails>) {
    /**
     * Repeated values are dropped, so subscribers see only changes. Results are delivered on
     * IgAndroidSchedulers.scheduler.
     */
    fun observeMultipleStopLimit(mode: StopLimit): Flowable<Boolean> {
        return positionDetails.ofType(PositionDetails.Otc.Aggregated::class.java)
                .map {
                    when (mode) {
                        StopLimit.STOP -> it.positionRates.aggregatedStop is AggregatedStop.Multiple
                        StopLimit.LIMIT -> it.positionRates.aggregatedLimit == AggregatedLimit.Multiple
                    }
                }
                .distinctUntilChanged()
                .observeOn(IgAndroidSchedulers.scheduler)
    }
}
