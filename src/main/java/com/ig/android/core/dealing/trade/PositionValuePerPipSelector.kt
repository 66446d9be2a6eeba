package com.ig.android.core.dealing.trade

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.MonetaryAmount
import io.reactivex.Flowable
import io.reactivex.functions.Function

/**
 * Selector for switchMap; takes the value per pip stream as is.
 */
object PositionValuePerPipSelector : Function<CreatePositionStreams, Flowable<Optional<MonetaryAmount>>> {
    override fun apply(streams: CreatePositionStreams): Flowable<Optional<MonetaryAmount>> = streams.valuePerPip
}
