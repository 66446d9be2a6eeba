package com.ig.android.core.dealing.trade

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.markets.data.OtcOrderType
import io.reactivex.Flowable
import io.reactivex.functions.Function

/**
 * Selector for switchMap; takes the order type stream as is.
 */
object OrderTypeSelector : Function<CreateOrderStreams, Flowable<Optional<OtcOrderType>>> {
    override fun apply(streams: CreateOrderStreams): Flowable<Optional<OtcOrderType>> = streams.orderType
}
