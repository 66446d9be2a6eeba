package com.ig.android.core.dealing.trade

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.MultipleCurrencyAmount
import io.reactivex.Flowable
import io.reactivex.functions.Function

/**
 * Selector for switchMap; takes the sell profit or loss stream as is.
 */
internal object MtfCreateOrderSellProfitLossMapper : Function<MtfCreateOrderStreams, Flowable<Optional<MultipleCurrencyAmount>>> {
    override fun apply(streams: MtfCreateOrderStreams): Flowable<Optional<MultipleCurrencyAmount>> = streams.getSellProfitLoss()
}
