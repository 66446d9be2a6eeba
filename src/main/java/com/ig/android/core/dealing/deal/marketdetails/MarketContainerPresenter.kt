/*
 * Joins the instrument with the market status stream to keep the title and status icon current,
 * tracks the market opening, and opens the deal ticket each time DirectionSelector emits. On first
 * run the direction from the intent goes to the selector and the opening is tracked; after
 * recreation neither happens again. All subscriptions share one CompositeDisposable that detach
 * clears.
 */
package com.ig.android.core.dealing.deal.marketdetails

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.deal.DirectionSelector
import com.ig.android.core.dealing.deal.InstrumentWithName
import com.ig.android.core.instruments.data.MarketStatus
import com.ig.android.core.dealing.markets.data.toIcon
import com.ig.android.core.dealing.tracker.DealingTracker
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

/**
 * The market screen under the floating deal ticket: its title and status, and the ticket opened
 * for each direction the user picks.
 */
class MarketContainerPresenter @Inject constructor(
    private val instrumentSingle: Single<InstrumentWithName>,
    private val marketStatusFlowable: Flowable<MarketStatus>,
    private val directionSelector: DirectionSelector,
    private val dealingTracker: DealingTracker
) {
    private val disposables = CompositeDisposable()

    fun attach(view: MarketContainerView, direction: DealDirection, firstRun: Boolean) {
        if (firstRun) {
            // Setting the direction before subscribing to directionStream lets the first run's
            // direction reach the view.
            directionSelector.setDirection(direction)
        }
        // combineLatest emits only once both the instrument and a first status are there, then
        // again on each status change, refreshing the title and icon.
        Flowables.combineLatest(instrumentSingle.toFlowable(), marketStatusFlowable)
            .observeOn(IgAndroidSchedulers.scheduler)
            .subscribe({ (instrument, status) ->
                view.showTitle(instrument.instrumentName)
                // The icon depends on both the status and whether the instrument can be edited.
                view.showMarketStatusIcon(status.toIcon(instrument.isEditable()))
            }, { })
            .addTo(disposables)
        instrumentSingle
            .subscribe({ instrument ->
                if (firstRun) dealingTracker.trackMarketOpened(direction, instrument.epic, instrument.instrumentName)
            }, { })
            .addTo(disposables)
        // Each emission opens the ticket on the main scheduler; openDealTicket ignores it while
        // the slider is already open.
        directionSelector.directionStream(firstRun)
            .observeOn(IgAndroidSchedulers.scheduler)
            .subscribe { view.openDealTicket() }
            .addTo(disposables)
    }

    fun detach() {
        disposables.clear()
    }
}
