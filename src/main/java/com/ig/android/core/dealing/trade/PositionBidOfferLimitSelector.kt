package com.ig.android.core.dealing.trade

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.trade.positions.bidofferlimit.BidOfferLimit
import io.reactivex.Flowable
import io.reactivex.functions.Function

/**
 * Selector for switchMap; takes the bid/offer limit stream as is.
 */
object PositionBidOfferLimitSelector : Function<CreatePositionStreams, Flowable<Optional<BidOfferLimit>>> {
    override fun apply(streams: CreatePositionStreams): Flowable<Optional<BidOfferLimit>> = streams.bidOfferLimit
}
