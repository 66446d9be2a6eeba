package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.trade.margin.data.Margin
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Selector for switchMap; takes the margin stream as is.
 */
internal object KnockoutPositionMarginSelector : Function<KnockoutCreatePositionStreams, Observable<Margin>> {
    override fun apply(streams: KnockoutCreatePositionStreams): Observable<Margin> = streams.margin
}
