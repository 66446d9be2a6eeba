package com.ig.android.core.dealing.trade

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.trade.dealsize.SizeBoundary
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Selector for switchMap; takes the size boundary stream as is.
 */
internal object MtfCreateOrderSizeBoundaryMapper : Function<MtfCreateOrderStreams, Observable<Optional<SizeBoundary>>> {
    override fun apply(streams: MtfCreateOrderStreams): Observable<Optional<SizeBoundary>> = streams.observeSizeBoundary()
}
