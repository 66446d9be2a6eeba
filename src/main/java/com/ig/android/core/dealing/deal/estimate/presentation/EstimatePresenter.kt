/*
 * Feeds an EstimateView with the latest estimate and cost for either the stop or the limit,
 * combining that cost stream with a flag for whether the estimate part should appear. attach must
 * come first, and detach clears both the view and the subscription so a later attach starts fresh.
 * showValue and hideValue push into a subject that the combined stream is passed through via
 * switchOnLifecycle.
 */
package com.ig.android.core.dealing.deal.estimate.presentation

import com.ig.android.core.base.switchOnLifecycle
import com.ig.android.core.commons.Optional
import com.ig.android.core.dealing.data.EstimateCost
import com.ig.android.core.dealing.deal.stoplimit.StopLimit
import com.ig.android.core.dealing.formatWithCurrency
import com.ig.android.core.dealing.signum
import com.ig.android.core.dealing.trade.EstimateStreams
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import java.text.DecimalFormat
import javax.inject.Inject

class EstimatePresenter @Inject constructor(
        currencyFormatter: DecimalFormat,
        private val estimateStreams: EstimateStreams,
        private val estimateValueVisible: Observable<Boolean>) {

    private val currencyFormat = currencyFormatter
    private var view: EstimateView? = null

    private val disposables = CompositeDisposable()
    /**
     * Starts at false, the same state hideValue sets, until showValue pushes true.
     */
    private val visibleSubject = BehaviorSubject.createDefault(false)

    private fun selectCostStream(estimateStreams: EstimateStreams, stopLimit: StopLimit): Flowable<Optional<EstimateCost>> {
        // Only STOP selects the stop cost stream; any other StopLimit value gets the limit stream.
        return if (stopLimit == StopLimit.STOP) {
            estimateStreams.stopEstimateCost
        } else {
            estimateStreams.limitEstimateCost
        }
    }

    fun detach() {
        view = null
        // clear, unlike dispose, leaves the CompositeDisposable usable for the next attach.
        disposables.clear()
    }

    fun attach(view: EstimateView, stopLimit: StopLimit) {
        this.view = view
        Flowables.combineLatest(
                estimateValueVisible.toFlowable(BackpressureStrategy.LATEST),
                selectCostStream(estimateStreams, stopLimit))
                .switchOnLifecycle(visibleSubject)
                .subscribe { (estimateValueVisible, estimateCost) -> updateCost(estimateCost, estimateValueVisible) }
                .addTo(disposables)
    }

    fun hideValue() {
        visibleSubject.onNext(false)
    }

    fun showValue() {
        visibleSubject.onNext(true)
    }

    private fun updateCost(optionalCostWithEstimate: Optional<EstimateCost>, withEstimate: Boolean) {
        optionalCostWithEstimate
                .orNull()
                ?.let {
                    view?.showEstimate(it.estimate, it.cost.formatWithCurrency(currencyFormat), it.cost.signum(), withEstimate)
                }
                ?: view?.setInvisible()
    }
}
