/*
 * Feeds a price view from a rates stream. Each Rates item is observed on
 * IgAndroidSchedulers.scheduler, and its offer for buy or its bid for sell goes to the view with
 * an arrow animation. The presenter holds one subscription, which starts out disposed.
 */
package com.ig.android.core.dealing.widget.button

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.instruments.data.Rates
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

class BidOfferPricePresenter @Inject constructor(private val ratesStream: Flowable<out Rates>) : PricePresenter {

    private var subscription: Disposable = Disposables.disposed()

    override fun dispose() {
        // The value that disposeSafely returns replaces the field.
        subscription = RxUtils.disposeSafely(subscription)
    }

    override fun subscribe(view: PriceView, buttonDirection: ButtonDirection) {
        subscription = ratesStream.observeOn(IgAndroidSchedulers.scheduler).subscribe { rates ->
            val price = when (buttonDirection) {
                ButtonDirection.BUY -> rates.prices.offer
                ButtonDirection.SELL -> rates.prices.bid
            }
            view.setPriceWithArrowAnimation(price)
        }
    }
}
