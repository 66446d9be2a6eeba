/*
 * Pushes high, low, net change and converted update time from the rates stream into a
 * MarketRatesView, observing on the app scheduler. subscribe and unsubscribe are driven by the
 * view's shown and hidden callbacks.
 */
package com.ig.android.core.dealing.widget

import com.ig.android.core.base.isVisible
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.dealing.TimeConverter
import com.ig.android.core.instruments.data.Rates
import com.ig.android.core.instruments.data.Statistics
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

/**
 * Presenter for market rates. Displays high, low, change and update time from the rates stream.
 */
class MarketRatesPresenter @Inject constructor(
        private val timeConverter: TimeConverter,
        private val ratesStream: Flowable<out Rates>
) {
    /**
     * Starts as an already-disposed handle, so the field is non-null before the first subscribe.
     */
    private var subscription: Disposable = Disposables.disposed()

    /**
     * Copies the statistics, replacing only updateTime with the converter's result.
     */
    private fun convertStatistics(statistics: Statistics, converter: TimeConverter) = statistics.copy(updateTime = converter.convertUpdateTime(statistics.updateTime))

    fun unsubscribe() {
        subscription = RxUtils.disposeSafely(subscription)
    }

    fun subscribe(view: MarketRatesView) {
        subscription = ratesStream
                .observeOn(IgAndroidSchedulers.scheduler)
                .subscribe { rates ->
                    if (view.isShown) {
                        // Only reached while the view reports itself shown; rates arriving
                        // otherwise are skipped, not queued.
                        val statistics = convertStatistics(rates.statistics, timeConverter)
                        view.setHigh(statistics.high)
                        view.setLow(statistics.low)
                        view.setUpdate(statistics.updateTime)
                        view.setChange(statistics.netChange, statistics.changePercentage)
                    }
                }
    }
}
