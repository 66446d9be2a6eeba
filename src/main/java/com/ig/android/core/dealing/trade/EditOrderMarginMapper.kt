package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.trade.margin.data.Margin
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Selector for switchMap; takes the margin stream as is.
 */
object EditOrderMarginMapper : Function<EditOrderStreams, Observable<Margin>> {
    override fun apply(streams: EditOrderStreams): Observable<Margin> = streams.margin
}
