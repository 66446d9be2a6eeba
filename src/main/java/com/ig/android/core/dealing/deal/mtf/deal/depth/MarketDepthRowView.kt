/*
 * Lets MarketDepthRowPresenter drive a depth row through price display, bid and offer
 * highlighting, and the row's direction and visibility streams.
 */
package com.ig.android.core.dealing.deal.mtf.deal.depth

import com.ig.android.core.dealing.data.DealDirection
import io.reactivex.Observable

interface MarketDepthRowView {

    fun showBid(price: String, size: String)

    fun showOffer(price: String, size: String)

    fun setBidSelected(selected: Boolean)

    fun setOfferSelected(selected: Boolean)

    fun directionChanges(): Observable<DealDirection>

    fun rowVisibilityChanges(): Observable<Boolean>
}
