package com.ig.android.core.dealing.trade

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.EstimateCost
import io.reactivex.Flowable
import io.reactivex.functions.Function

/**
 * Selector for switchMap; takes the limit estimate cost stream as is.
 */
internal object KnockoutPositionLimitEstimateCostSelector : Function<KnockoutCreatePositionStreams, Flowable<Optional<EstimateCost>>> {
    override fun apply(streams: KnockoutCreatePositionStreams): Flowable<Optional<EstimateCost>> = streams.limitEstimateCost
}
