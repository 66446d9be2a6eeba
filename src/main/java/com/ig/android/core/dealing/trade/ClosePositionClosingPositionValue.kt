/*
 * Picks the closing position value stream from a ClosePositionStreams. invertClosePositionStreams
 * switchMaps to it and drops the prior set's stream when a new set arrives.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.MultipleCurrencyAmount
import io.reactivex.Flowable
import io.reactivex.functions.Function

object ClosePositionClosingPositionValue : Function<ClosePositionStreams, Flowable<Optional<MultipleCurrencyAmount>>> {
    override fun apply(streams: ClosePositionStreams) = streams.closingPositionValue
}
