package com.ig.android.core.dealing.trade

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.MonetaryAmount
import io.reactivex.Flowable
import io.reactivex.functions.Function

/**
 * Selector for switchMap; takes the closing profit or loss stream as is.
 */
object ClosePositionProfitLossMapper : Function<ClosePositionStreams, Flowable<Optional<MonetaryAmount>>> {
    override fun apply(streams: ClosePositionStreams): Flowable<Optional<MonetaryAmount>> = streams.closingProfitLoss
}
