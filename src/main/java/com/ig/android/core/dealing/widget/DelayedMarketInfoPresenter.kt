/*
 * Drives a delayed-market info widget from the dealer streams. Market detail is paired with market
 * status, and the widget is shown only when the status is available and the data is delayed. While
 * it is shown, a rates stream updates the tick or delay display and is merged with a stream of
 * user actions, each of which resets the dealer streams. Every stream passes through
 * switchOnLifecycle with activeSubject, which pause and resume feed. attachView sets the view
 * before subscribing, and detachView drops the view and clears the subscriptions.
 */
package com.ig.android.core.dealing.widget

import com.ig.android.core.base.switchOnLifecycle
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.dealing.MarketStatusAvailability
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.trade.MarketDealerStreams
import com.ig.android.core.instruments.data.Rates
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class DelayedMarketInfoPresenter @Inject constructor(private val marketDealerStreams: MarketDealerStreams, private val marketStatusAvailability: MarketStatusAvailability) {

    private var view: DelayedMarketInfoView? = null
    private val disposables = CompositeDisposable()
    /**
     * Holds the latest active flag pushed by pause and resume, and replays it to each stream that
     * subscribes later.
     */
    private val activeSubject = BehaviorSubject.create<Boolean>()

    /**
     * For Rates.Audited emissions the widget switches to tick mode and hides the delay time and
     * the request prices button. For any other rates it shows the delay time, and then either
     * resets the ticks and deal buttons (audited ticks enabled) or shows the request prices
     * button.
     */
    private fun buildRatesFlow(delayTime: Long, isAuditedTicksEnabled: Boolean) = marketDealerStreams.rates.switchOnLifecycle(activeSubject)
            .observeOn(IgAndroidSchedulers.scheduler)
            .doOnNext { rates ->
                if (rates is Rates.Audited) {
                    view?.let {
                        it.setDelayTimeVisibility(false)
                        it.setRequestPricesButtonVisibility(false)
                        it.setTicksDescriptionVisibility(true)
                        val tickInfo = rates.auditedTickInfo
                        // The tick index is shifted by one before it is displayed and before the
                        // remaining count is taken: currentTick 3 of totalTicks 10 shows tick 4
                        // with 6 remaining.
                        val currentTick = tickInfo.currentTick + 1
                        val ticksRemaining = tickInfo.totalTicks - currentTick
                        it.setTicksRemaining(ticksRemaining)
                        // The current tick counter appears only when a run has exactly 10 ticks;
                        // any other total shows just the remaining count.
                        if (tickInfo.totalTicks == 10) {
                            it.setCurrentTickVisibility(true)
                            it.setCurrentTick(currentTick)
                        } else {
                            it.setCurrentTickVisibility(false)
                        }
                    }
                } else {
                    view?.let {
                        it.setDelayTimeVisibility(true)
                        it.setCurrentTickVisibility(false)
                        it.setDelayTime(delayTime)
                        if (isAuditedTicksEnabled) {
                            it.setTicksDescriptionVisibility(true)
                            it.resetDealButtons()
                            it.resetTicks()
                        } else {
                            it.setTicksDescriptionVisibility(false)
                            it.setRequestPricesButtonVisibility(true)
                        }
                    }
                }
            }

    /**
     * Audited ticks mode listens for deal direction choices, and otherwise for request price taps.
     * Both read the view at build time, so they are null if no view is attached.
     */
    private fun buildActionFlow(isAuditedTicksEnabled: Boolean): Flowable<out Any>? {
        return if (isAuditedTicksEnabled) {
            dealDirectionEvents()
        } else {
            requestPriceEvents()
        }
    }

    private fun subscribeDelayTimes(isAuditedTicksEnabled: Boolean) {
        // switchMap restarts the status mapping for each new market detail. Each status then
        // yields a (visible, delayTime) pair. distinctUntilChanged stops identical pairs from
        // rebuilding the inner flows, so a status that turns available while the data stays
        // delayed moves from (false, d) to (true, d) exactly once.
        val first = marketDealerStreams.marketDetail.toFlowable(BackpressureStrategy.LATEST).switchMap { marketData ->
            marketDealerStreams.marketStatus.map { marketStatus -> (marketStatusAvailability.isAvailable(marketStatus) && marketData.isDelayed) to marketData.ratesSnapshot.delayTime }
        }.switchOnLifecycle(activeSubject).distinctUntilChanged()

        val disposable = first
                .observeOn(IgAndroidSchedulers.scheduler)
                .doOnNext { (isVisible) ->
                    view?.setDelayedMarketInfoVisibility(isVisible)
                }.switchMap { (isVisible, delayTime) ->

                    if (isVisible) {
                        // The rate display and the action handling live only while this pair is
                        // current; a newer pair replaces them through switchMap, and a hidden pair
                        // runs nothing.
                        Flowable.merge(buildRatesFlow(delayTime!!, isAuditedTicksEnabled), buildActionFlow(isAuditedTicksEnabled))
                    } else
                        Flowable.empty()

                }.subscribe()
        // Registered so that detachView can dispose it.
        disposable.addTo(disposables)
    }

    /**
     * NONE directions are dropped. Every other direction resets the dealer streams, and under
     * backpressure only the latest event is kept.
     */
    private fun dealDirectionEvents() =
            view?.dealDirectionEvents()
                    ?.filter(DealDirectionNotNoneFilter.instance)
                    ?.doOnNext {
                        marketDealerStreams.reset()
                    }?.toFlowable(BackpressureStrategy.LATEST)

    private fun requestPriceEvents() =
            view?.requestPriceEvents()
                    ?.doOnNext {
                        marketDealerStreams.reset()
                    }?.toFlowable(BackpressureStrategy.LATEST)

    /**
     * clear rather than dispose leaves the container reusable, so a later attachView can subscribe
     * again.
     */
    fun detachView() {
        view = null
        disposables.clear()
    }

    /**
     * The view must be set before subscribing, because the action flows read it when they are
     * built.
     */
    fun attachView(newView: DelayedMarketInfoView, isAuditedTicksEnabled: Boolean) {
        view = newView
        subscribeDelayTimes(isAuditedTicksEnabled)
    }

    fun pause() = activeSubject.onNext(false)

    fun resume() = activeSubject.onNext(true)

    /**
     * Kept as a single shared instance, since the predicate holds no state.
     */
    private class DealDirectionNotNoneFilter : Predicate<DealDirection> {
        override fun test(direction: DealDirection) = direction != DealDirection.NONE

        companion object {
            val instance = DealDirectionNotNoneFilter()
        }
    }

}
