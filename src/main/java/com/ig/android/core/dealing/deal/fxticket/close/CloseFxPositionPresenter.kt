/*
 * Coordinates the FX close ticket by joining the view's inputs into one replayed stream. That
 * stream feeds DealTicketBinder and supplies the data submitted on each close click. It also
 * mirrors the position size into the closing-size field and sets the button direction once from
 * the position. The expected order is attachView, then start on every show, clearSubscriptions on
 * every hide, and detachView on destroy. latestCloseSize is the only state kept across recreation,
 * saved and restored through the Bundle.
 */
package com.ig.android.core.dealing.deal.fxticket.close

import android.os.Bundle
import com.ig.android.core.base.mapToLatest
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.dealing.data.PositionDetails
import com.ig.android.core.dealing.deal.DealSubmitter
import com.ig.android.core.dealing.deal.DealTicketBinder
import com.ig.android.core.dealing.deal.fxticket.FxAdvancedDealingInputMapper
import com.ig.android.core.dealing.toDealDirectionFromMarket
import com.ig.android.core.dealing.tracker.DealingTracker
import com.ig.android.core.dealing.trade.ClosePositionStreams
import com.ig.android.core.dealing.trade.positions.data.models.ClosePositionModel
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

private const val CLOSE_SIZE_KEY = "latest_close_size_update"

class CloseFxPositionPresenter @Inject constructor(
    private val dealSubmitter: DealSubmitter<ClosePositionModel, ClosePositionStreams, Data>,
    private val binder: DealTicketBinder<Data, ClosePositionModel, ClosePositionStreams>,
    private val positionDetails: Flowable<out PositionDetails>,
    private val dealingTracker: DealingTracker,
    private val advancedDataInputMapper: FxAdvancedDealingInputMapper
) {

    /**
     * The view is null between detachView and attachView; every use goes through view?, so
     * emissions during that gap are dropped.
     */
    private var view: CloseFxPositionView? = null

    /**
     * The field starts as an already-disposed Disposable, so detachView has something to pass to
     * disposeSafely even before subscribeDirection has run.
     */
    private var positionSubscription: Disposable = Disposables.disposed()

    /**
     * This holds the size last pushed to the view or restored from the Bundle, and stays null
     * until either happens.
     */
    private var latestCloseSize: String? = null

    /**
     * These are the subscriptions created by start; clearSubscriptions empties them, but
     * detachView does not.
     */
    private val disposables = CompositeDisposable()

    fun detachView() {
        view = null
        positionSubscription = RxUtils.disposeSafely(positionSubscription)
    }

    fun attachView(view: CloseFxPositionView, savedInstanceState: Bundle?) {
        this.view = view
        fillSavedSavedState(savedInstanceState)
        subscribeDirection()
    }

    private fun fillSavedSavedState(savedInstanceState: Bundle?) {
        // A null Bundle leaves latestCloseSize unchanged.
        savedInstanceState?.let {
            latestCloseSize = it.getString(CLOSE_SIZE_KEY)
        }
    }

    fun clearSubscriptions() {
        disposables.clear()
    }

    fun resumeTracking() {
        dealingTracker.trackClosePosition()
    }

    fun start() {
        bindInputs()
        subscribeCloseSize()
    }

    // Pushes the position size to the view only when it differs from the last one applied,
    // so a restored value is not overwritten by the same size again.
    private fun subscribeCloseSize() {
        positionDetails
            .map(CloseSizeMapper)
            .distinctUntilChanged()
            .subscribe { closeSize ->
                if (closeSize != latestCloseSize) {
                    view?.setClosingSize(closeSize)
                    latestCloseSize = closeSize
                }
            }
            .addTo(disposables)
    }

    fun saveState(outState: Bundle) {
        outState.putString(CLOSE_SIZE_KEY, latestCloseSize)
    }

    private fun bindInputs() {
        // replay() makes a connectable stream, so the binder and the click pipeline both subscribe
        // before connect and neither misses the first combined Data.
        view?.also { v ->
            val inputChanges = Observables.combineLatest(
                advancedDataInputMapper.mapAdvancedDealingChanges(
                    v.fillOptionChanges()
                ),
                v.viewDataChanges()
            ) { advancedDealingInputs, viewData ->
                Data(
                    viewData,
                    advancedDealingInputs
                )
            }.replay()

            binder.bind(inputChanges).addTo(disposables)
            v.closeClicks()
                .mapToLatest(inputChanges)
                .subscribe(SubmitConsumer(v, this))
                .addTo(disposables)
            // Connecting last starts the upstream view streams only after both consumers are in
            // place.
            inputChanges.connect()
                .addTo(disposables)
        }
    }

    private fun subscribeDirection() {
        // take(1) sets the direction from the first position emission only; the deal direction is
        // the opposite of the position's direction, converted from market form.
        positionSubscription = positionDetails.take(1)
            .subscribe { positionDetail ->
                view?.also { view ->
                    val direction = positionDetail.direction.opposite().toDealDirectionFromMarket()
                    view.setBuyDirection(direction)
                    view.setSellDirection(direction)
                }
            }
    }

    /**
     * The consumer keeps the view captured when bindInputs ran, not the presenter's current view
     * field.
     */
    private class SubmitConsumer(
        private val view: CloseFxPositionView,
        private val presenter: CloseFxPositionPresenter
    ) : Consumer<Data> {
        override fun accept(data: Data) {
            presenter.dealSubmitter.submitWithProgress(data)
            view.reset()
        }
    }

    private object CloseSizeMapper : Function<PositionDetails, String> {
        /**
         * toPlainString writes the size without exponent notation, so a size of 1E+3 reaches the
         * field as "1000", and distinctUntilChanged compares these strings.
         */
        override fun apply(details: PositionDetails) = details.positionRates.size
            .toPlainString()
    }
}
