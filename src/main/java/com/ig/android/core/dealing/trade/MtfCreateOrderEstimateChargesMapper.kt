package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.trade.charges.data.EstimateCharges
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Selector for switchMap; takes the estimated charges stream as is.
 */
internal object MtfCreateOrderEstimateChargesMapper : Function<MtfCreateOrderStreams, Observable<EstimateCharges>> {
    override fun apply(streams: MtfCreateOrderStreams): Observable<EstimateCharges> = streams.estimateCharges
}
