/*
 * Drives the edit-position ticket. On attach it reads the first position details to show the open
 * and close directions. start then binds the view's data stream to the ticket binder and, on each
 * submit event, submits the latest data and dismisses the view. attach must come before start,
 * because subscribeSubmits does nothing while no view is held. The direction subscription ends on
 * detach, but the binder and submit subscriptions end only when clearDisposables is called.
 */
package com.ig.android.core.dealing.deal.edit

import com.ig.android.core.base.mapToLatest
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.deal.DealSubmitter
import com.ig.android.core.dealing.deal.DealTicketBinder
import com.ig.android.core.dealing.deal.tabs.Mode
import com.ig.android.core.dealing.toDealDirectionFromMarket
import com.ig.android.core.dealing.tracker.DealingTracker
import com.ig.android.core.dealing.trade.EditPositionStreams
import com.ig.android.core.dealing.trade.positions.data.models.EditPositionModel
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class EditPositionPresenter @Inject constructor(
		private val dealSubmitter: DealSubmitter<EditPositionModel, EditPositionStreams, Data>,
		private val binder: DealTicketBinder<Data, EditPositionModel, EditPositionStreams>,
		private val positionDetails: Flowable<out PositionDetails>,
		private val mode: Mode,
		private val dealingTracker: DealingTracker
) {

    private val disposables = CompositeDisposable()

    private var view: EditPositionView? = null
    /**
     * This starts as an already-disposed Disposable, so it is never null and detach can run before
     * attach.
     */
    private var positionDisposable: Disposable = Disposables.disposed()

    fun attach(view: EditPositionView) {
        this.view = view

        subscribeDirection()
        // In knockout mode the market rates start hidden when a view attaches.
        if (mode.isKnockout) {
            view.setMarketRatesVisible(false)
        }
    }

    fun detach() {
        view = null
        // This disposes only the direction subscription, so the submit and binder subscriptions
        // keep running after detach.
        positionDisposable = RxUtils.disposeSafely(positionDisposable)
    }

    fun clearDisposables() {
        // clear disposes the subscriptions but leaves the CompositeDisposable usable, so start can
        // be called again later.
        disposables.clear()
    }

    fun start() = subscribeSubmits()

    fun trackScreenView() = dealingTracker.trackEditPosition()

    private fun subscribeDirection() {
        // take(1) lets only the first position emission set the directions, and later updates are
        // ignored. Both open and close are set to the same deal direction.
        positionDisposable = positionDetails.take(1)
                .map(DirectionMapper)
                .subscribe { direction ->
                    view?.apply {
                        val dealDirection = direction.toDealDirectionFromMarket()
                        setOpenDirection(dealDirection)
                        setCloseDirection(dealDirection)
                    }
                }
    }

    private fun subscribeSubmits() {
        view?.apply {
            // replay(1).refCount() shares one upstream subscription between the binder and the
            // submit path. A later subscriber gets the last emitted Data at once.
            val dataStream = observeData().replay(1).refCount()
            binder.bind(dataStream).addTo(disposables)
            // Each submit event pairs with the latest Data from the shared stream, and that Data
            // is submitted before the view is dismissed.
            observeSubmit().mapToLatest(dataStream).subscribe {
                dealSubmitter.submit(it)
                dismiss()
            }.addTo(disposables)
        }
    }
}
