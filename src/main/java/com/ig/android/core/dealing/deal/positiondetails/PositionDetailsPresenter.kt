/*
 * Presenter for the position details screen. It drives which deal button is enabled and where a
 * tap navigates. Two subscriptions start on attachView and share one CompositeDisposable: market
 * status combined with the position's direction, and deal clicks sampled against market status. A
 * BehaviorSubject fed by pause and resume gates the market-status streams through
 * switchOnLifecycle. detachView clears the subscriptions and drops the view, so attachView can run
 * again later.
 */
package com.ig.android.core.dealing.deal.positiondetails

import com.ig.android.core.base.switchOnLifecycle
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.deal.tabs.DealingTabsNavigator
import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.markets.data.isOpenOrEdit
import com.ig.android.core.dealing.trade.MarketDealerStreams
import com.ig.android.core.instruments.data.MarketStatus
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class PositionDetailsPresenter @Inject constructor(
    private val positionDetails: Flowable<out PositionDetails>,
    private val dealingTabsNavigator: DealingTabsNavigator,
    private val marketDealerStreams: MarketDealerStreams
) {

    private var view: PositionDetailsView? = null
    private val disposables = CompositeDisposable()

    /**
     * Fed with false by pause and true by resume. As a BehaviorSubject, it replays the last
     * visibility to each stream that subscribes later.
     */
    private val visibilitySubject = BehaviorSubject.create<Boolean>()

    /**
     * Both buttons start disabled and only turn on after the combined market-status stream
     * delivers a value on the UI scheduler.
     */
    fun attachView(view: PositionDetailsView) {
        this.view = view
        observeDealButtonClicks()
        observeMarketStatus()
        view.setSellEnabled(false)
        view.setBuyEnabled(false)
    }

    fun detachView() {
        // clear disposes the current subscriptions but keeps the container usable for the next
        // attachView.
        disposables.clear()
        view = null
    }

    fun pause() = visibilitySubject.onNext(false)
    fun resume() = visibilitySubject.onNext(true)

    /**
     * Only the button that closes the position is enabled. A BUY position enables sell only while
     * the market is open or in edit, and a SELL position enables buy. distinctUntilChanged skips
     * position updates that do not change direction.
     */
    private fun observeMarketStatus() {
        Flowables.combineLatest(
            marketDealerStreams.marketStatus,
            positionDetails.map(DirectionMapper).distinctUntilChanged()
        )
            .switchOnLifecycle(visibilitySubject)
            .observeOn(IgAndroidSchedulers.scheduler)
            .subscribe { (marketStatus, direction) ->
                view?.run {
                    setSellEnabled(marketStatus.isOpenOrEdit() && direction == Direction.BUY)
                    setBuyEnabled(marketStatus.isOpenOrEdit() && direction == Direction.SELL)
                }
            }
            .addTo(disposables)
    }

    private fun observeDealButtonClicks() {
        view?.run {
            // Clicks with no market status emitted yet are dropped by withLatestFrom. A TRADEABLE
            // status opens the close tab, EDIT opens the edit tab, and any other status does
            // nothing.
            dealButtonClicks()
                .toFlowable(BackpressureStrategy.LATEST)
                .withLatestFrom(
                    marketDealerStreams.marketStatus.switchOnLifecycle(visibilitySubject),
                    BiFunction<Unit, MarketStatus, MarketStatus> { _, marketStatus -> marketStatus }
                )
                .subscribe {
                    when (it) {
                        MarketStatus.TRADEABLE -> dealingTabsNavigator.openClosePositionTab()
                        MarketStatus.EDIT -> dealingTabsNavigator.openEditPositionTab()
                        else -> {
                        }
                    }
                }
                .addTo(disposables)
        }

    }

    /**
     * A named Function object that pulls the direction out of each PositionDetails emission.
     */
    private object DirectionMapper : Function<PositionDetails, Direction> {
        override fun apply(details: PositionDetails): Direction {
            return details.direction
        }
    }

}
