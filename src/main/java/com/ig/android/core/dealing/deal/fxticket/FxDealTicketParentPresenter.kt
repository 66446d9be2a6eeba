/*
 * Drives the FX deal ticket container: once attached, it swaps the position and order tickets when
 * the view's ticket type changes, and it combines that type with market status to enable or
 * disable dealing. It also forwards deal directions to the view. Market status comes from
 * ratesStream passed through switchOnLifecycle with panelVisible, which only showPanel and
 * hidePanel feed. Every subscription goes into one CompositeDisposable, so dispose should run
 * before a second attach to avoid duplicate bindings.
 */
package com.ig.android.core.dealing.deal.fxticket

import com.ig.android.core.base.switchOnLifecycle
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.dealing.deal.DirectionSelector
import com.ig.android.core.dealing.deal.fxticket.FxTicketType.POSITION
import com.ig.android.core.dealing.deal.tabs.InitialScreen
import com.ig.android.core.dealing.deal.tabs.InitialScreen.NEW_ORDER
import com.ig.android.core.dealing.deal.tabs.InitialScreen.NEW_POSITION
import com.ig.android.core.dealing.markets.data.MarketProperties
import com.ig.android.core.dealing.tracker.DealingTracker
import com.ig.android.core.instruments.data.MarketStatus
import com.ig.android.core.instruments.data.Rates
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class FxDealTicketParentPresenter @Inject constructor(
        private val ratesStream: Flowable<out Rates>,
        private val directionSelector: DirectionSelector,
        private val marketProperties: MarketProperties,
        private val dealingTracker: DealingTracker
) {
    private val disposables = CompositeDisposable()

    /**
     * No initial value, so nothing is emitted until showPanel or hidePanel is first called; later
     * subscribers get the last request replayed.
     */
    private val panelVisible = BehaviorSubject.create<Boolean>()

    private var view: FxDealTicketParentView? = null

    /**
     * clear() rather than dispose() leaves the container usable for the next attach.
     */
    fun dispose() = disposables.clear()

    /**
     * The view is stored first because every bind step reads it; the initial tab is chosen only in
     * landscape.
     */
    fun attach(view: FxDealTicketParentView, initialScreen: InitialScreen?, isLandscape: Boolean) {
        this.view = view

        bindTicketTypeSelection()
        bindTicketTypeEnablement()
        observeDirection(isLandscape)
        if (isLandscape) {
            selectInitialTab(initialScreen)
        }
    }

    fun hidePanel() {
        panelVisible.onNext(false)
    }

    fun trackDealing() {
        dealingTracker.trackFxTicket()
    }

    fun showPanel() {
        panelVisible.onNext(true)
    }

    /**
     * POSITION swaps in the position ticket; NORMAL_ORDER, IFD_ORDER and IFO_ORDER all share the
     * order ticket, and the old ticket is removed before the new one is shown.
     */
    private fun bindTicketTypeSelection() {
        view?.let {
            it.ticketTypeChanges()
                    .subscribe({ ticketType ->
                        when (ticketType) {
                            POSITION -> {
                                it.removeOrderTicket()
                                it.showPositionTicket()
                            }
                            else -> {
                                it.removePositionTicket()
                                it.showOrderTicket()
                            }
                        }
                    }).addTo(disposables)
        }
    }

    private fun bindTicketTypeEnablement() {
        val view = view ?: return
        // Emits only after both a ticket type and a status have arrived, then on either change;
        // e.g. switching POSITION to IFD_ORDER changes the check from isTradeable to
        // isOpenForDealing for the same status.
        Observables.combineLatest(view.ticketTypeChanges(), marketStatusStream().toObservable()) { ticketType, marketStatus ->
                    when (ticketType) {
                        POSITION -> marketProperties.isTradeable(marketStatus)
                        else -> marketProperties.isOpenForDealing(marketStatus)
                    }
                }
                .observeOn(IgAndroidSchedulers.scheduler)
                .distinctUntilChanged()
                .subscribe({
                    // distinctUntilChanged means this runs only when the flag flips, not on every
                    // rate tick.
                    view.setDealEnabled(it)
                })
                .addTo(disposables)
    }

    private fun observeDirection(isLandscape: Boolean) {
        directionSelector.directionStream(isLandscape)
                .subscribe({ direction ->
                    view?.showDirection(direction)
                })
                .addTo(disposables)
    }

    /**
     * Each call builds a separate chain, so enablement and initial-tab selection subscribe
     * independently.
     */
    private fun marketStatusStream(): Flowable<MarketStatus> {
        return ratesStream.switchOnLifecycle(panelVisible)
                .map { it.marketStatus }
    }

    private fun selectInitialTab(screen: InitialScreen?) {
        marketStatusStream()
                .take(1)
                .observeOn(IgAndroidSchedulers.scheduler)
                .distinctUntilChanged()
                .subscribe { marketStatus ->
                    val initialTab = when {
                        // Open for dealing but not tradeable forces NORMAL_ORDER whatever screen
                        // was asked for; otherwise a null or unmatched screen leaves the tab as it
                        // is.
                        marketProperties.isDealable(marketStatus) -> FxTicketType.NORMAL_ORDER
                        else -> when (screen) {
                            NEW_ORDER -> FxTicketType.NORMAL_ORDER
                            NEW_POSITION -> POSITION
                            else -> null
                        }
                    }
                    initialTab?.let {
                        view?.showTicketType(it)
                    }
                }
                .addTo(disposables)
    }

}

private fun MarketProperties.isDealable(marketStatus: MarketStatus): Boolean {
    return isOpenForDealing(marketStatus) && !isTradeable(marketStatus)
}
