/*
 * Turns the stream of validation statuses into loading, loaded and error events for the deal
 * screen, and refreshes the dealer stream each time the network reconnects. start opens three
 * subscriptions to the same validation-status Observable and one to the connection observer, all
 * held in one CompositeDisposable. stop clears that container so start can run again later.
 * Loading statuses emit IN_PROGRESS. Ok and StreamingNotAvailable emit LOADED once the instrument
 * data has arrived and, when dealing is available, a details-loaded signal has too.
 * MarketDataNotAvailable and InternalException emit ERROR.
 */
package com.ig.android.core.dealing.deal.tabs

import com.ig.android.core.analytics.Analytics
import com.ig.android.core.analytics.trackers.appdynamics.AppDynamicsEvent
import com.ig.android.core.base.subscribeToOnConnectedWithoutCache
import com.ig.android.core.dealing.deal.InstrumentWithName
import com.ig.android.core.dealing.di.DealAvailabilityType
import com.ig.android.core.dealing.trade.ValidationStatus
import com.ig.android.core.dealing.utils.Refreshable
import com.ig.core.android.commons.network.NetworkConnectionObserver
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.Singles
import javax.inject.Inject
import timber.log.Timber

class DealingStatesEventsProcessor
@Inject constructor(
        refreshableDealerStream: Refreshable,
        instrumentDataStream: Single<InstrumentWithName>,
        detailsLoadedNotifier: Flowable<Unit>,
        networkConnectionObserver: NetworkConnectionObserver,
        dealingScreenState: DealingScreenState,
        analytics: Analytics,
        validationStatusStream: Observable<ValidationStatus>,
        dealAvailabilityStream: Observable<DealAvailabilityType>
) {
    private val refresher = refreshableDealerStream
    private val instrumentDataStream = instrumentDataStream
    private val detailsLoadedStream = detailsLoadedNotifier
    private val connectionObserver = networkConnectionObserver
    private val screenState = dealingScreenState
    private val analytics = analytics
    private val validationStatusStream = validationStatusStream
    private val dealAvailabilityStream = dealAvailabilityStream

    private val disposables = CompositeDisposable()

    // Waits for the details only when dealing is available, otherwise completes right away
    private fun loadWhenAvailable(): Single<Unit> = dealAvailabilityStream.firstOrError().flatMap { dealAvailabilityType ->
        if (dealAvailabilityType == DealAvailabilityType.OK) {
            // Only the first details signal counts; if that stream completes without emitting,
            // this Single fails with NoSuchElementException.
            detailsLoadedStream.firstOrError()
        } else {
            Single.just(Unit)
        }
    }

    private fun onLoaded() = screenState.onEvent(DealingScreenStateEvent.LOADED)

    private fun onError() = screenState.onEvent(DealingScreenStateEvent.ERROR)

    private fun onInProgress() = screenState.onEvent(DealingScreenStateEvent.IN_PROGRESS)

    private fun refresh() = refresher.refresh()

    private fun subscribeToConnection() {
        // Each reconnection refreshes the dealer stream. This subscription sits in the same
        // container as the status ones, so stop ends it as well.
        connectionObserver.subscribeToOnConnectedWithoutCache { refresh() }
                .addTo(disposables)
    }

    private fun observeDataLoaded() {
        // Each ready status starts a fresh zip of the instrument Single and the availability
        // check. flatMapSingle lets these run side by side, so two ready statuses in a row can
        // emit LOADED twice.
        validationStatusStream
                .filter(ValidationReadyPredicate.instance)
                .flatMapSingle { Singles.zip(instrumentDataStream, loadWhenAvailable()) }
                .subscribe { onLoaded() }
                .addTo(disposables)
    }

    private fun observeErrors() {
        // Only the two failure statuses are acted on here; loading and ready statuses are handled
        // by the other subscriptions and fall through to the else branch.
        validationStatusStream.subscribe {
            when (it) {
                is ValidationStatus.MarketDataNotAvailable -> onError()

                is ValidationStatus.InternalException -> {
                    // The status's reason is kept as the cause, so both the logged exception and
                    // the critical AppDynamics event carry its stack trace.
                    val exception = IllegalStateException("Failure during loading of the deal ticket", it.reason)
                    Timber.e(exception)
                    analytics.trackAppDynamicsEvent(AppDynamicsEvent.CriticalErrorEvent(exception))
                    onError()
                }
                else -> Unit
            }
        }.addTo(disposables)
    }

    private fun observeLoading() {
        validationStatusStream
                .filter(LoadingStatusPredicate.instance)
                .subscribe { onInProgress() }
                .addTo(disposables)
    }

    // Calling start again without stop in between adds a second copy of every subscription, and
    // each copy fires its own screen-state events.
    fun start() {
        observeLoading()
        observeDataLoaded()
        observeErrors()
        subscribeToConnection()
    }

    // clear disposes every subscription but keeps the container usable, which lets the fragment
    // restart the processor on its next onResume.
    fun stop() = disposables.clear()
}
