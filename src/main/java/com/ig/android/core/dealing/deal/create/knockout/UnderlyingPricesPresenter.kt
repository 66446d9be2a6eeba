/*
 * Decides which underlying price sides are enabled from the knockout type of the first market
 * detail emitted, and keeps one subscription that unsubscribe disposes.
 */
package com.ig.android.core.dealing.deal.create.knockout

import com.ig.android.core.commons.RxUtils
import com.ig.android.core.dealing.markets.data.KnockoutType
import com.ig.android.core.dealing.trade.MarketDealerStreams
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

class UnderlyingPricesPresenter @Inject constructor(
    private val marketDealerStreams: MarketDealerStreams
) {

    /**
     * Starts as an already disposed handle, so unsubscribe before attachView still has something
     * to dispose.
     */
    private var subscription: Disposable = Disposables.disposed()

    fun unsubscribe() {
        subscription = RxUtils.disposeSafely(subscription)
    }

    fun attachView(view: UnderlyingPriceView) {
        subscription = marketDealerStreams.marketDetail
            .firstOrError()
            .subscribe { market ->
                val knockoutType = market.knockoutData!!.knockoutType
                // A BEAR knockout enables only the bid and a BULL knockout only the offer; any
                // other type disables both.
                val isBidEnabled = knockoutType == KnockoutType.BEAR
                val isOfferEnabled = knockoutType == KnockoutType.BULL
                view.setBidEnabled(isBidEnabled)
                view.setOfferEnabled(isOfferEnabled)
            }
    }
}
