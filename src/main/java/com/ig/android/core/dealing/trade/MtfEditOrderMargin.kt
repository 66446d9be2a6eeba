/*
 * Selects the margin stream of an MtfEditOrderStreams as an Observable, so
 * invertMtfEditOrderStreams switchMaps onto it without converting to Flowable.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.trade.margin.data.Margin
import io.reactivex.Observable
import io.reactivex.functions.Function

internal object MtfEditOrderMargin : Function<MtfEditOrderStreams, Observable<Margin>> {
    override fun apply(streams: MtfEditOrderStreams) = streams.margin
}
