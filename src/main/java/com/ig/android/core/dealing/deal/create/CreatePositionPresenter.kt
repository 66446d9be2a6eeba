/*
 * Wires a create-position screen to the dealing streams. attach stores the view, creates a
 * resulting-position controller if that feature is on, shows deal values and submit text, and
 * follows the direction stream. start then follows market status and binds the view's inputs.
 * Those inputs are merged into Data, which goes to the deal ticket binder and to the submitter on
 * each submit. The direction subscription lives in `disposable` and is ended by detach. The other
 * subscriptions live in `disposables` and are ended only by release. attach must come before
 * start, because bindInputs does nothing without a view.
 */
package com.ig.android.core.dealing.deal.create

import com.ig.android.core.base.mapToLatest
import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.DealingConfiguration
import com.ig.android.core.dealing.MarketStatusAvailability
import com.ig.android.core.dealing.deal.DealSubmitter
import com.ig.android.core.dealing.deal.DealTicketBinder
import com.ig.android.core.dealing.deal.DirectionSelector
import com.ig.android.core.dealing.deal.advanced.AdvancedDealingInputMapper
import com.ig.android.core.dealing.deal.create.stoplimit.StopLimitInputChangesMapper
import com.ig.android.core.dealing.tracker.DealingTracker
import com.ig.android.core.dealing.trade.CreatePositionStreams
import com.ig.android.core.dealing.trade.MarketDealerStreams
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import javax.inject.Provider

class CreatePositionPresenter @Inject constructor(
    private val dealSubmitter: DealSubmitter<CreatePositionModel, CreatePositionStreams, Data>,
    private val dealTicketBinder: DealTicketBinder<Data, CreatePositionModel, CreatePositionStreams>,
    private val directionSelector: DirectionSelector,
    private val advancedDealingInputMapper: AdvancedDealingInputMapper,
    private val marketDealerStreams: MarketDealerStreams,
    private val resultingPositionControllerProvider: Provider<ResultingPositionController>,
    private val dealingConfiguration: DealingConfiguration,
    private val submitButtonTextProvider: SubmitButtonTextProvider,
    private val marketStatusAvailability: MarketStatusAvailability,
    private val stopLimitInputChangesMapper: StopLimitInputChangesMapper,
    private val dealingTracker: DealingTracker
) {

    private var view: CreatePositionView? = null
    private var resultingPositionController: ResultingPositionController? = null
    /**
     * Starts out already disposed, so a detach before any attach has no live subscription to end.
     */
    private var disposable: Disposable = Disposables.disposed()

    /**
     * Holds the market status, ticket binder and submit subscriptions. It is cleared in release,
     * not in detach.
     */
    private val disposables = CompositeDisposable()

    fun detach() {
        // Nulling the view makes later emissions that reach the `view?.` calls do nothing.
        view = null
        // The Disposable returned by RxUtils.disposeSafely replaces the field.
        disposable = RxUtils.disposeSafely(disposable)
    }

    fun attach(view: CreatePositionView, websocket: Boolean) {
        this.view = view

        if (dealingConfiguration.resultingPositionEnabled) {
            // A new controller comes from the Provider on each attach with the flag on. With the
            // flag off the field is left as it was, so the `?.` calls skip it if it was never set.
            resultingPositionController = resultingPositionControllerProvider.get()
        }

        if (dealingConfiguration.perPipAndNotionalValueEnabled) {
            view.showNewDealValues()
        }

        subscribeToDirection(websocket)
        showSubmitButtonText()
    }

    fun release() {
        // clear() rather than dispose() leaves the container usable, so start can add
        // subscriptions again later.
        disposables.clear()
        resultingPositionController?.disposeSubscription()
    }

    fun trackScreenView() {
        dealingTracker.trackCreatePosition()
    }

    fun start() {
        subscribeToMarketStatus()
        bindInputs()
    }

    private fun subscribeToDirection(websocket: Boolean) {
        // Unlike the market status stream, no observeOn is applied before this reaches the view.
        disposable = directionSelector.directionStream(websocket)
            .subscribe { direction -> view?.showDirection(direction) }
    }

    private fun subscribeToMarketStatus() {
        // Emissions are moved onto IgAndroidSchedulers.scheduler before the view is touched.
        marketDealerStreams.marketStatus
            .observeOn(IgAndroidSchedulers.scheduler)
            .subscribe { status ->
                view?.setBuySellButtonsEnabled(marketStatusAvailability.isAvailable(status))
            }
            .addTo(disposables)
    }

    private fun showSubmitButtonText() {
        view?.setSubmitText(submitButtonTextProvider.buttonTextRes)
    }

    private fun bindInputs() {
        // Binds nothing when no view is attached, so start must follow attach.
        view?.let { view ->
            val inputChanges = view.inputChanges().replay(1).refCount()
            // replay(1).refCount() shares one upstream subscription among several consumers and
            // hands the last value to late subscribers. The upstream ends once all of them
            // unsubscribe.
            val advancedInputChanges = view.advancedInputChanges().replay(1).refCount()
            val stopLimitInputChanges = view.stopLimitInputChanges().replay(1).refCount()
            val resultingPositionInput = inputChanges
                .map { data ->
                    val size = data.creatingSize.toBigDecimalOrNull()
                    // A size of "2.5" gives ResultingPositionInput(direction, 2.5). A blank or
                    // non-numeric size gives Empty, so the controller gets no size.
                    if (size != null) {
                        optionalOf(ResultingPositionInput(data.direction, size))
                    } else {
                        Empty
                    }
                }
            // Skipped when the resulting-position feature never created a controller.
            resultingPositionController?.bind(view, resultingPositionInput)
            // Emits only after all three streams have emitted once, then again on any change. An
            // empty stop-limit optional becomes a null stopLimitData.
            val resultStream = Observables.combineLatest(
                advancedDealingInputMapper.mapAdvancedData(advancedInputChanges),
                stopLimitInputChangesMapper.mapInputChanges(stopLimitInputChanges),
                inputChanges
            ) { advancedData, stopLimitData, positionData -> Data(positionData, advancedData, stopLimitData.orNull()) }

            // The binder receives the same shared Data stream that submits read from.
            dealTicketBinder.bind(resultStream).addTo(disposables)

            view.submits()
                .mapToLatest(resultStream)
                .subscribe {
                    // Each submit event is turned into Data through mapToLatest on resultStream,
                    // and that Data is what gets submitted.
                    dealSubmitter.submit(it)
                    // This uses the view captured when bindInputs ran, not the field, so it still
                    // runs after detach until release clears the subscription.
                    view.hideKeyboard()
                }
                .addTo(disposables)
        }
    }
}
