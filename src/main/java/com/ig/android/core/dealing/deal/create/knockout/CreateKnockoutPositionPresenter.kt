/*
 * Drives the create-knockout-position ticket. attachView sets up the view from the locale, the
 * configuration and a feature flag, then subscribes to market details to fill the level field.
 * bindInputs must follow attachView, because it returns early when there is no view. The input,
 * stop/limit and advanced-data streams are combined into Data, which feeds the binder, the
 * optional resulting-position controller, submission on each click and level-list refreshes. The
 * chosen level is held in selectedKnockoutLevel, restored from and saved to PersistentState.
 * detachView ends only the market-detail subscription, while dispose clears the input
 * subscriptions and the controller.
 */
package com.ig.android.core.dealing.deal.create.knockout

import android.os.Parcelable
import com.ig.android.core.base.PersistentState
import com.ig.android.core.base.locale.LocaleProvider
import com.ig.android.core.base.mapToLatest
import com.ig.android.core.base.toStringWithoutTrailingZeros
import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.RxUtils
import com.ig.android.core.commons.optionalOf
import com.ig.android.core.dealing.DealingConfiguration
import com.ig.android.core.dealing.data.DealDirection
import com.ig.android.core.dealing.deal.DealSubmitter
import com.ig.android.core.dealing.deal.DealTicketBinder
import com.ig.android.core.dealing.deal.advanced.AdvancedDealingInputMapper
import com.ig.android.core.dealing.deal.create.ResultingPositionController
import com.ig.android.core.dealing.deal.create.ResultingPositionInput
import com.ig.android.core.dealing.deal.create.SubmitButtonTextProvider
import com.ig.android.core.dealing.deal.create.stoplimit.StopLimitInputChangesMapper
import com.ig.android.core.dealing.markets.data.KnockoutData
import com.ig.android.core.dealing.tracker.DealingTracker
import com.ig.android.core.dealing.trade.KnockoutCreatePositionStreams
import com.ig.android.core.dealing.trade.MarketDealerStreams
import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom
import kotlinx.android.parcel.Parcelize
import javax.inject.Inject
import javax.inject.Provider

class CreateKnockoutPositionPresenter @Inject
constructor(
    private val dealSubmitter: DealSubmitter<CreatePositionModel, KnockoutCreatePositionStreams, Data>,
    private val binder: DealTicketBinder<Data, CreatePositionModel, KnockoutCreatePositionStreams>,
    private val marketDealerStreams: MarketDealerStreams,
    private val submitButtonTextProvider: SubmitButtonTextProvider,
    private val dealingConfiguration: DealingConfiguration,
    private val resultingPositionControllerProvider: Provider<ResultingPositionController>,
    private val stopLimitInputChangesMapper: StopLimitInputChangesMapper,
    private val advancedDealingInputMapper: AdvancedDealingInputMapper,
    private val localeProvider: LocaleProvider,
    private val dealingTracker: DealingTracker,
    private val japaneseNewKnockoutTicketEnabledProvider: JapaneseNewKnockoutTicketEnabledProvider
) {

    // Holds the subscriptions made in subscribeToInputChanges; dispose clears them, detachView
    // does not.
    private val disposables = CompositeDisposable()
    // Starts disposed so detachView can dispose it before any attach; subscribeToMarketDetails
    // replaces it.
    private var subscription: Disposable = Disposables.disposed()

    private var view: CreateKnockoutPositionView? = null
    private var resultingPositionController: ResultingPositionController? = null
    // Stays null until a user choice, restored state or the first market detail supplies a level;
    // saveState writes only once it is non-null.
    private var selectedKnockoutLevel: String? = null

    // Keeps a level that is already chosen or restored, and takes the market's default level only
    // when none exists.
    private fun showDetail(detail: KnockoutData.Detail) {
        val view = view ?: return
        if (selectedKnockoutLevel == null) {
            selectedKnockoutLevel = detail.defaultLevel.toStringWithoutTrailingZeros()
        }
        view.setLevelText(selectedKnockoutLevel!!)
    }

    private fun subscribeToInputChanges() {
        val view = view ?: return
        // replay(1).refCount() lets every subscriber of allInput share one upstream subscription
        // per view stream and get its latest value on subscribing.
        val inputChanges = view.inputChanges().replay(1).refCount()
        val stopLimitChanges = view.stopLimitInputChanges().replay(1).refCount()
        val advancedDealingInputChanges = view.advancedInputChanges().replay(1).refCount()

        // combineLatest emits only after all three sources have emitted once, then again on every
        // change of any of them.
        val allInput = Observables.combineLatest(
            stopLimitInputChangesMapper.mapInputChanges(stopLimitChanges),
            advancedDealingInputMapper.mapAdvancedData(advancedDealingInputChanges),
            inputChanges
        ) { stopLimit, advancedData, viewData ->
            Data(
                viewData = viewData,
                stopLimitData = stopLimit.orNull(),
                advancedData = advancedData
            )
        }

        binder.bind(allInput).addTo(disposables)

        // A size that does not parse as a number gives Empty rather than an error.
        val resultingPositionInput = allInput.map(ResultingPositionInputMapper)
        // The controller exists only when resultingPositionEnabled made attachView create it.
        resultingPositionController?.bind(view, resultingPositionInput)

        // Each click submits the latest combined data and then hides the keyboard; clicks before
        // allInput has emitted are not submitted.
        view.submitClicks()
            .mapToLatest(allInput)
            .subscribe { dealSubmitter.submit(it); view.hideKeyboard() }
            .addTo(disposables)

        // switchMap drops the previous market's refresh subscription whenever a new distinct
        // detail arrives.
        marketDealerStreams.marketDetail
            .distinctUntilChanged()
            .switchMap { details ->
                val knockoutData = details.knockoutData!!
                val levels = knockoutData.levels
                // With no levels the level field is disabled and refreshes are not listened to for
                // this market.
                if (levels.isEmpty()) {
                    view.setLevelFieldEnabled(false)
                    Observable.empty<Pair<String, List<String>>>()
                } else {
                    view.setLevelFieldEnabled(true)
                    // Each refresh pairs the level currently entered with the market's levels as
                    // strings; withLatestFrom drops refreshes that come before allInput has
                    // emitted.
                    view.levelRefreshes().withLatestFrom(allInput) { _, dealData ->
                        Pair(
                            dealData.viewData.knockoutLevel,
                            levels.map { it.toStringWithoutTrailingZeros() }
                        )
                    }
                }
            }
            .subscribe { (selectedLevel, levels) ->
                view.setLevels(levels, selectedLevel)
            }
            .addTo(disposables)
    }

    private fun subscribeToMarketDetails() {
        val marketDetail = marketDealerStreams.marketDetail
        // Every emission goes through showDetail, which re-applies the level text, keeping any
        // level already chosen.
        subscription = marketDetail.subscribe { showDetail(it.knockoutData!!) }
    }

    fun detachView() {
        // Only the market-detail subscription ends here; the input subscriptions stay until
        // dispose.
        subscription = RxUtils.disposeSafely(subscription)
        view = null
    }

    // Writes nothing when no level is known yet.
    fun saveState(state: PersistentState<State>) {
        val selectedKnockoutLevel = selectedKnockoutLevel
        if (selectedKnockoutLevel != null) {
            state.setState(State(selectedKnockoutLevel))
        }
    }

    fun attachView(view: CreateKnockoutPositionView, instanceState: PersistentState<State>) {
        this.view = view
        // A restored level takes precedence over the market default in showDetail.
        selectedKnockoutLevel = instanceState.getState()?.selectedKnockoutLevel

        view.setSubmitText(submitButtonTextProvider.buttonTextRes)
        // SGX locales show margin; every other locale shows maximum risk.
        if (localeProvider.isSgx()) {
            view.showMargin()
        } else {
            view.showMaximumRisk()
        }

        if (dealingConfiguration.perPipAndNotionalValueEnabled) {
            view.showAdditionalFields()
        }

        if (dealingConfiguration.resultingPositionEnabled) {
            // Each attach gets a new controller from the provider.
            resultingPositionController = resultingPositionControllerProvider.get()
        }

        if (japaneseNewKnockoutTicketEnabledProvider.isEnabled()) {
            view.showNewKnockoutLayout()
            view.showEmphasisedUnderlyingPrices()
        } else {
            view.showDetailedOptionPriceInformation()
            view.showUnderlyingPrices()
        }

        // Runs last so the view is fully configured before the first detail sets the level text.
        subscribeToMarketDetails()
    }

    fun setSelectedKnockoutLevel(level: String) {
        // Stored even when no view is attached, so saveState still records it.
        this.selectedKnockoutLevel = level
        view?.setLevelText(level)
    }

    fun dispose() {
        resultingPositionController?.disposeSubscription()
        // clear leaves the composite usable, so bindInputs can subscribe again afterwards.
        disposables.clear()
    }

    fun trackClose() {
        dealingTracker.trackCreatePosition()
    }

    // Needs attachView first; without a view nothing is subscribed.
    fun bindInputs() {
        subscribeToInputChanges()
    }

    @Parcelize
    data class State(
        val selectedKnockoutLevel: String
    ) : Parcelable

    // Always reports a BUY direction; only the size comes from the input.
    private object ResultingPositionInputMapper : Function<Data, Optional<ResultingPositionInput>> {

        override fun apply(data: Data): Optional<ResultingPositionInput> {
            val size = data.viewData.creatingSize.toBigDecimalOrNull()
            if (size != null) {
                return optionalOf(ResultingPositionInput(DealDirection.BUY, size))
            }
            return Empty
        }
    }
}
