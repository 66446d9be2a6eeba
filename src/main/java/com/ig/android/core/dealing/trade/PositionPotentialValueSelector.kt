package com.ig.android.core.dealing.trade

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.MultipleCurrencyAmount
import io.reactivex.Flowable
import io.reactivex.functions.Function

/**
 * Selector for switchMap; takes the potential position value stream as is.
 */
object PositionPotentialValueSelector : Function<CreatePositionStreams, Flowable<Optional<MultipleCurrencyAmount>>> {
    override fun apply(streams: CreatePositionStreams): Flowable<Optional<MultipleCurrencyAmount>> = streams.potentialPositionValue
}
