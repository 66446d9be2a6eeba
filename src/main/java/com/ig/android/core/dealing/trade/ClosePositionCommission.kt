/*
 * Selects the commission stream from a ClosePositionStreams. invertClosePositionStreams switchMaps
 * onto it to fill its commission field.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.trade.positions.commission.Commission
import io.reactivex.Flowable
import io.reactivex.functions.Function

object ClosePositionCommission : Function<ClosePositionStreams, Flowable<Commission>> {
    override fun apply(streams: ClosePositionStreams) = streams.commission
}
