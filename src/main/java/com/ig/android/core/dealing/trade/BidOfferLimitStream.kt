/*
 * Declares one Flowable of optional bid/offer limits for ticket stream bundles to expose.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.trade.positions.bidofferlimit.BidOfferLimit
import io.reactivex.Flowable

interface BidOfferLimitStream {
    val bidOfferLimit: Flowable<Optional<BidOfferLimit>>
}
