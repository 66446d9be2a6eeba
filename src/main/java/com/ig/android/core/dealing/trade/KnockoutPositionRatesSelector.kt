package com.ig.android.core.dealing.trade

import com.ig.android.core.instruments.data.Rates
import io.reactivex.Flowable
import io.reactivex.functions.Function

/**
 * Selector for switchMap; takes the knockout rates stream as is.
 */
internal object KnockoutPositionRatesSelector : Function<KnockoutCreatePositionStreams, Flowable<Rates.Knockout>> {
    override fun apply(streams: KnockoutCreatePositionStreams): Flowable<Rates.Knockout> = streams.rates
}
