/*
 * Drives PositionsView from the streaming positions interactor and records dealing analytics.
 * attach stores the view and subscribes to the interactor's events. Each data emission renders the
 * list or the empty state and, for supported account types, the aggregation spinner. Showing the
 * spinner subscribes once to the view's mode changes, which persists the chosen mode and tracks
 * it. start and stop open and close the interactor independently of attach and detach, which own
 * the subscriptions.
 */
package com.ig.android.core.dealing.positions.presentation

import com.ig.android.core.analytics.Analytics
import com.ig.android.core.analytics.trackers.appdynamics.AppDynamicsEvent
import com.ig.android.core.base.AccountType
import com.ig.android.core.base.theme.ThemeProvider
import com.ig.android.core.commons.request.RequestObserver
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.positions.AggregationModeStore
import com.ig.android.core.dealing.positions.PositionListType
import com.ig.android.core.dealing.positions.data.models.PositionListItem
import com.ig.android.core.dealing.positions.interactor.StreamingPositionsInteractor
import com.ig.android.core.dealing.tracker.DealingTracker
import com.ig.core.android.commons.resources.StringResolver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import timber.log.Timber

class PositionsPresenter @Inject constructor(
    private val interactor: StreamingPositionsInteractor,
    private val dealingTracker: DealingTracker,
    private val aggregationModeStore: AggregationModeStore,
    private val accountInfoProvider: DealingAccountInfoProvider,
    private val stringResolver: StringResolver,
    private val analytics: Analytics,
    private val themeProvider: ThemeProvider
) {

    /**
     * Holds the positions and tracking subscriptions; detach clears rather than disposes it, so
     * the next attach can reuse it.
     */
    private val disposables = CompositeDisposable()
    private var view: PositionsView? = null
    /**
     * Starts out disposed so that the first subscribeToModeChanges subscribes; while it is live,
     * later renders do not subscribe again.
     */
    private var modeDisposable: Disposable = Disposables.disposed()

    /**
     * Rendering an empty list hides the list and the spinner and shows the empty state. Rendering
     * three items shows them in the theme's compact or large mode and then shows or hides the
     * spinner for the account type.
     */
    private fun renderPositions(positions: List<PositionListItem>) {
        view?.apply {
            setListVisible(positions.isNotEmpty())
            if (positions.isEmpty()) {
                hideAggregationModes()
                showEmptyPositions()
            } else {
                showPositions(positions, themeProvider.isCompactMode)

                if (accountInfoProvider.isAggregationSupported()) {
                    showAggregationModes()
                } else {
                    hideAggregationModes()
                }
            }
        }
    }

    /**
     * Aggregation is unavailable for Mtf, for every Stockbroking subtype (hence the is check) and
     * for Forex.
     */
    private fun DealingAccountInfoProvider.isAggregationSupported() =
        accountType != AccountType.Mtf && accountType !is AccountType.Stockbroking && accountType != AccountType.Forex

    private fun subscribeToPositions() {
        interactor.observeEvents()
            .subscribeWith(
                RequestObserver.builder<List<PositionListItem>>()
                    .onData(Consumer(::renderPositions))
                    .onError(
                        Consumer { error ->
                            val wrappedError = IllegalStateException("Failure during loading of the list of positions", error)
                            // The error is wrapped, reported and logged before the view is told
                            // about it.
                            analytics.trackAppDynamicsEvent(AppDynamicsEvent.CriticalErrorEvent(wrappedError))
                            Timber.e(wrappedError)
                            handleLoadFailure()
                        }
                    )
                    .onLoading(Consumer { visible ->
                        view?.apply {
                            // The spinner is only shown while nothing has been loaded yet
                            val progressShouldBeVisible = visible && !interactor.isDataArrived()
                            // Once any data has arrived, later reloads keep the current list
                            // instead of showing the progress bar.
                            setProgressVisible(progressShouldBeVisible)

                            if (progressShouldBeVisible) {
                                setListVisible(false)
                            }

                            // A new load attempt clears any earlier error.
                            if (visible) {
                                hideError()
                            }
                        }
                    })
                    .build()
            )
            .addTo(disposables)
    }

    /**
     * If data has already been shown, a failure leaves it on screen without showing an error.
     */
    private fun handleLoadFailure() {
        if (!interactor.isDataArrived()) {
            view?.showLoadError()
        }
    }

    /**
     * Individual sits at index 0 and Aggregate at index 1. A stored mode that is neither gives an
     * index of -1.
     */
    private fun showAggregationModes() {
        val modes = listOf(PositionListType.Otc.Individual, PositionListType.Otc.Aggregate)
        view?.showAggregationModes(
            modes.map { AggregationModeModel(it, stringResolver.getString(it.nameRes)) },
            modes.indexOf(aggregationModeStore.get())
        )

        subscribeToModeChanges()
    }

    /**
     * The view's stream replays its latest value, so take(1) tracks the current mode as the
     * opening selection and skip(1) tracks each later change. For example, emitting Individual and
     * then Aggregate tracks Individual as opened and Aggregate as a mode change.
     */
    private fun subscribeToModeChanges() {
        view?.apply {
            if (modeDisposable.isDisposed) {
                modeDisposable = aggregationModeChanges()
                    .subscribe(Consumer { aggregationModeStore.setMode(it.mode) })

                val modeChanges = aggregationModeChanges().map(AggregationModeNameMapper)

                modeChanges
                    .run { take(1).subscribe(Consumer(dealingTracker::trackPositionsOpened)) }
                    .addTo(disposables)

                modeChanges
                    .run { skip(1).subscribe(Consumer(dealingTracker::trackPositionsModeChanged)) }
                    .addTo(disposables)
            }
        }
    }

    /**
     * Clearing the view first means callbacks that arrive during teardown have nothing to render
     * into.
     */
    fun detach() {
        view = null
        modeDisposable.dispose()
        disposables.clear()
    }

    /**
     * Each attach adds a fresh positions subscription, so it must be paired with detach.
     */
    fun attach(view: PositionsView) {
        this.view = view
        subscribeToPositions()
    }

    fun start() = interactor.open()

    fun stop() = interactor.close()

    fun trackScreenView() = dealingTracker.trackOpenPositions()
}
