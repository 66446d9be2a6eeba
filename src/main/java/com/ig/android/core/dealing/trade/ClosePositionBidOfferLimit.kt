/*
 * Selects the bid/offer limit stream from a ClosePositionStreams, so invertClosePositionStreams
 * can switchMap onto the newest set's stream.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.trade.positions.bidofferlimit.BidOfferLimit
import io.reactivex.Flowable
import io.reactivex.functions.Function

object ClosePositionBidOfferLimit : Function<ClosePositionStreams, Flowable<Optional<BidOfferLimit>>> {
    override fun apply(streams: ClosePositionStreams) = streams.bidOfferLimit
}
