/*
 * Returns the bidOfferLimit stream of the given KnockoutCreatePositionStreams unchanged, with no
 * mapping, so empty Optionals pass straight through.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.trade.positions.bidofferlimit.BidOfferLimit
import io.reactivex.Flowable
import io.reactivex.functions.Function

/**
 * Selector for switchMap; takes the bid/offer limit stream as is.
 */
internal object KnockoutPositionBidOfferLimitSelector : Function<KnockoutCreatePositionStreams, Flowable<Optional<BidOfferLimit>>> {
    override fun apply(streams: KnockoutCreatePositionStreams): Flowable<Optional<BidOfferLimit>> = streams.bidOfferLimit
}
