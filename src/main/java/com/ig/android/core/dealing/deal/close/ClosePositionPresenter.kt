/*
 * Runs a close-position ticket by wiring view input, position details and deal submission
 * together. attachView stores the view, restores the last shown close size and reads the first
 * position details to show the closing direction. start then pushes size updates to the view and
 * binds the entered size plus advanced inputs to the binder and submit taps. start needs
 * attachView first, since submission binding is skipped while view is null. disposeSubscriptions
 * cancels what start set up, while detachView cancels only the direction read.
 */
package com.ig.android.core.dealing.deal.close

import android.os.Bundle

import com.ig.android.core.base.mapToLatest
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.dealing.toDealDirectionFromMarket
import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.deal.DealSubmitter
import com.ig.android.core.dealing.deal.DealTicketBinder
import com.ig.android.core.dealing.deal.advanced.AdvancedDealingInputMapper
import com.ig.android.core.dealing.deal.tabs.Mode
import com.ig.android.core.dealing.tracker.DealingTracker
import com.ig.android.core.dealing.trade.ClosePositionStreams
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

class ClosePositionPresenter @Inject constructor(
    private val dealSubmitter: DealSubmitter<ClosePositionModel, ClosePositionStreams, Data>,
    private val binder: DealTicketBinder<Data, ClosePositionModel, ClosePositionStreams>,
    private val advancedDealingInputMapper: AdvancedDealingInputMapper,
    private val positionDetails: Flowable<out PositionDetails>,
    private val mode: Mode,
    private val dealingTracker: DealingTracker
) {

    private val disposables = CompositeDisposable()
    private var view: ClosePositionView? = null
    private var positionDisposable: Disposable = Disposables.disposed()
    /**
     * Last close size sent to the view, saved to the Bundle so an unchanged size is not shown
     * again after a restore.
     */
    private var latestCloseSize: String? = null

    private fun observeCloseSize() {
        positionDetails
            .map { it.positionRates.size.toPlainString() }
            .distinctUntilChanged()
            .subscribe {
                // distinctUntilChanged only compares within this subscription, so this check also
                // skips a first value equal to the one restored from saved state; while detached
                // it still updates latestCloseSize without showing anything.
                if (it != latestCloseSize) {
                    view?.showCloseSize(it)
                    latestCloseSize = it
                }
            }
            .addTo(disposables)
    }

    private fun bindDealSubmission() {
        // With no view attached nothing is bound, and submits are never observed.
        view?.let { view ->
            val closeSize = view.closingSize()
                .map { ViewData(it) }
                .replay(REPLAY_COUNT)
                .refCount()
            val advancedOptions = view.advancedInputChanges()
                .replay(REPLAY_COUNT)
                .refCount()
            // Emits only after both advanced data and close size have emitted, then on each change
            // of either.
            val allData = Observables.combineLatest(
                advancedDealingInputMapper.mapAdvancedData(advancedOptions),
                closeSize,
                { advancedData, viewData -> Data(viewData, advancedData) }
            )
            // The binder and the submit subscription both subscribe to allData, and
            // disposeSubscriptions releases both.
            binder.bind(allData).addTo(disposables)
            view.submits()
                .mapToLatest(allData)
                .subscribe {
                    dealSubmitter.submitWithProgress(it)
                    view.onDealSubmitted()
                }
                .addTo(disposables)
        }
    }

    private fun observeDirection() {
        // Only the first position details are read, and this subscription is kept apart from
        // disposables so detachView can cancel it alone.
        positionDisposable = positionDetails
            .take(1)
            .subscribe {
                view?.run {
                    // The closing direction is the opposite of the position's, and both view
                    // methods receive that same value.
                    val closeDirection = it.direction.opposite().toDealDirectionFromMarket()
                    showDirection(closeDirection)
                    showOppositeDirection(closeDirection)
                }
            }
    }

    fun detachView() {
        positionDisposable = RxUtils.disposeSafely(positionDisposable)
        view = null
    }

    fun saveState(outState: Bundle) {
        outState.putString(LATEST_CLOSE_SIZE_UPDATE, latestCloseSize)
    }

    fun attachView(view: ClosePositionView, savedState: Bundle?) {
        this.view = view
        savedState?.run {
            // Restored before start subscribes, so a first size equal to this one is not pushed
            // again.
            latestCloseSize = savedState.getString(LATEST_CLOSE_SIZE_UPDATE)
        }
        observeDirection()
        // Knockout mode disables the fields, but direction is still shown and start still binds
        // input.
        if (mode.isKnockout) {
            view.setFieldsEnabled(false)
        }
    }

    /**
     * clear rather than dispose keeps the container usable, so start can subscribe again.
     */
    fun disposeSubscriptions() = disposables.clear()

    fun trackClose() {
        dealingTracker.trackClosePosition()
    }

    fun start() {
        observeCloseSize()
        bindDealSubmission()
    }

    private companion object {
        /**
         * One cached value is enough because only the latest input matters.
         */
        const val REPLAY_COUNT = 1
        const val LATEST_CLOSE_SIZE_UPDATE = "latest_close_size_update"
    }
}
