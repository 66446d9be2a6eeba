package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.trade.positions.commission.Commission
import io.reactivex.Flowable
import io.reactivex.functions.Function

/**
 * Selector for switchMap; takes the commission stream as is.
 */
internal object KnockoutCommissionMapper : Function<KnockoutCreatePositionStreams, Flowable<Commission>> {
    override fun apply(streams: KnockoutCreatePositionStreams): Flowable<Commission> = streams.commission
}
