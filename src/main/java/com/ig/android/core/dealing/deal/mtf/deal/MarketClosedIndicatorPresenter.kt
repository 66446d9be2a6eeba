/*
 * Turns market statuses into a message and a visibility flag for the closed indicator, working on
 * the IgAndroidSchedulers scheduler. Each status sets the message first and is then mapped through
 * isMarketClosed. Only changes in that flag reach setVisibility.
 */
package com.ig.android.core.dealing.deal.mtf.deal

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.mtf.isMarketClosed
import com.ig.android.core.instruments.data.MarketStatus
import io.reactivex.Flowable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import javax.inject.Inject

class MarketClosedIndicatorPresenter @Inject constructor(private val marketStatuses: Flowable<MarketStatus>) {

    private var subscription = Disposables.disposed()

    private object MarketClosedFilter : Function<MarketStatus, Boolean> {
        override fun apply(status: MarketStatus): Boolean {
            return status.isMarketClosed()
        }
    }

    fun dispose() {
        subscription = RxUtils.disposeSafely(subscription)
    }

    fun attach(view: MarketClosedIndicatorView) {
        subscription = marketStatuses
                .observeOn(IgAndroidSchedulers.scheduler)
                .doOnNext(Consumer {
                    // The message is chosen for every status, open ones included, so the text is
                    // ready before the indicator shows. For example, CALL gives
                    // turbo_offline_indicator, and any status other than CALL or UNAVAILABLE gives
                    // turbo_closed_indicator.
                    val messageId = when (it) {
                        MarketStatus.CALL -> R.string.turbo_offline_indicator
                        MarketStatus.UNAVAILABLE -> R.string.turbo_knocked_out_indicator
                        else -> R.string.turbo_closed_indicator
                    }
                    view.setMessage(messageId)
                })
                .map(MarketClosedFilter)
                .distinctUntilChanged()
                .subscribe(Consumer { view.setVisibility(it) })
    }
}
