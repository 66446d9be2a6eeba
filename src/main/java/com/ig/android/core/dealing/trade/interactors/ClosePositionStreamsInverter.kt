/*
 * Wraps invertClosePositionStreams as a function value that collapses an Observable of
 * ClosePositionStreams into a single ClosePositionStreams. It is a stateless object, so one
 * instance can be shared.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.ClosePositionStreams
import com.ig.android.core.dealing.trade.invertClosePositionStreams

import io.reactivex.Observable

internal object ClosePositionStreamsInverter :
    (Observable<ClosePositionStreams>) -> ClosePositionStreams {
    override fun invoke(s: Observable<ClosePositionStreams>): ClosePositionStreams =
        invertClosePositionStreams(s)
}
