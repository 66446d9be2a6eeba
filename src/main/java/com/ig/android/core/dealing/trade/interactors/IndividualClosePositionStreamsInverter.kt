/*
 * Applies invertClosePositionStreams, the same function that ClosePositionStreamsInverter calls,
 * to collapse an Observable of ClosePositionStreams into one value.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.ClosePositionStreams
import com.ig.android.core.dealing.trade.invertClosePositionStreams

import io.reactivex.Observable

internal object IndividualClosePositionStreamsInverter :
    (Observable<ClosePositionStreams>) -> ClosePositionStreams {
    override fun invoke(s: Observable<ClosePositionStreams>): ClosePositionStreams =
        invertClosePositionStreams(s)
}
