/*
 * Derives one dealing validation status from network, gRPC connectivity, error streams and a
 * market dealer service. observeValidationStatus joins retry errors, internal errors and a
 * connection-based status with combineLatest and reports the first non-Ok value in that order. The
 * connection status follows network availability, then gRPC connectivity, and switches between
 * Loading, the service's own validation stream and a fallback driven by market data. The market
 * data stream stays subscribed for as long as the combined result is subscribed.
 */
package com.ig.mobile.dealers

import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.trade.ValidationStatus
import com.ig.mobile.services.MarketDealerService
import io.grpc.ConnectivityState
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import com.ig.mobile.utils.LoggerHolder
import unnamed.DealingProtoMapper

private val logger = LoggerHolder.coreSdkLogger
private val TAG = RemoteStatusProvider::class.java.simpleName

class RemoteStatusProvider(
    private val networkStatus: Observable<Boolean>,
    private val connectivityState: Observable<ConnectivityState>,
    private val internalErrors: Observable<Throwable>,
    private val retryErrors: Observable<Throwable>
) {
    enum class ServerConnection {
        CONNECTING,
        CONNECTED,
        DISCONNECTED
    }

    /**
     * Starting with Ok lets combineLatest emit before any error arrives, since it waits until
     * every source has produced a value.
     */
    private fun internalErrorStatus(): Observable<ValidationStatus> =
        internalErrors
            .map<ValidationStatus> { ValidationStatus.InternalException(it) }
            .startWith(ValidationStatus.Ok)

    private fun retryErrorStatus(): Observable<ValidationStatus> =
        retryErrors
            .map<ValidationStatus> { ValidationStatus.InternalException(it) }
            .startWith(ValidationStatus.Ok)

    /**
     * Each proto status from the service is mapped to a ValidationStatus; this stream is only used
     * while gRPC reports a connected state.
     */
    private fun serviceValidationStatus(
        service: MarketDealerService
    ): Observable<ValidationStatus> =
        service.streamValidationStatus()
            .map { DealingProtoMapper.parseValidationStatus(it) }
            .toObservable()

    /**
     * Only the class is compared, so two InternalException values with different throwables count
     * as the same and the second is dropped.
     */
    private fun distinctStatus(
        observable: Observable<ValidationStatus>
    ) = observable.distinctUntilChanged { old, new -> old::class.java == new::class.java }

    /**
     * Keeps [bindable] subscribed for as long as [observable] is subscribed.
     */
    private fun <T, V> takeUntilSignal(
        observable: Observable<T>,
        bindable: Observable<V>
    ): Observable<T> {
        return Observable.defer {
            // Starts as an already disposed handle, so doFinally does nothing if the subscription
            // ends before bindable was subscribed.
            var disposable: Disposable = Disposables.disposed()

            observable
                .doOnSubscribe {
                    // Each subscription holds its own handle, released when that subscription ends.
                    disposable =
                        bindable.subscribe({ }, {
                            // Errors from bindable are only logged; they never reach the returned
                            // stream.
                            logger.error(TAG, "Error on market data bind", it)
                        })
                }
                .doFinally { disposable.dispose() }
        }
    }

    /**
     * Emits the first status that is not Ok, or Ok when all sources are Ok.
     */
    private fun combineStatuses(vararg observables: Observable<ValidationStatus>):
        Observable<ValidationStatus> =
        Observable.combineLatest(observables.toList()) { stream ->
            (stream.firstOrNull { it != ValidationStatus.Ok } ?: ValidationStatus.Ok) as ValidationStatus
        }

    /**
     * The outer switchMap drops the gRPC branch whenever network availability changes, and the
     * final distinctStatus removes repeated status kinds across branch switches.
     */
    private fun connectedStatus(
        service: MarketDealerService,
        marketData: Observable<MarketData.Detail>
    ) =
        distinctStatus(
            networkStatus.switchMap { networkConnected ->
                if (networkConnected) {
                    // TRANSIENT_FAILURE and SHUTDOWN become DISCONNECTED, CONNECTING stays
                    // CONNECTING, and every other state, such as READY or IDLE, counts as
                    // CONNECTED.
                    connectivityState.map {
                        when (it) {
                            ConnectivityState.TRANSIENT_FAILURE,
                            ConnectivityState.SHUTDOWN -> ServerConnection.DISCONNECTED
                            ConnectivityState.CONNECTING -> ServerConnection.CONNECTING
                            else -> ServerConnection.CONNECTED
                        }
                    }
                        .distinctUntilChanged()
                        .switchMap {
                            // The inner switchMap cancels the previous stream, so going from
                            // CONNECTED to TRANSIENT_FAILURE unsubscribes from the service status
                            // and switches to the market data fallback.
                            when (it!!) {
                                ServerConnection.CONNECTING -> Observable.just(ValidationStatus.Loading)
                                ServerConnection.DISCONNECTED -> marketDataStatus(
                                    marketData
                                )
                                ServerConnection.CONNECTED -> serviceValidationStatus(service)
                            }
                        }.startWith(ValidationStatus.Loading)
                } else {
                    // With no network, gRPC connectivity is ignored and the status comes from
                    // market data only.
                    marketDataStatus(marketData)
                }
            }
        )

    /**
     * Emits StreamingNotAvailable for every market data item; MarketDataNotAvailable appears only
     * if the stream completes with no items, and nothing is emitted before either happens.
     */
    private fun marketDataStatus(
        marketData: Observable<MarketData.Detail>
    ): Observable<ValidationStatus> =
        marketData
            .map { true }
            .switchIfEmpty(Observable.just(false))
            .map { marketDataReceived ->
                if (marketDataReceived) {
                    ValidationStatus.StreamingNotAvailable("gRPC service is not connected")
                } else {
                    ValidationStatus.MarketDataNotAvailable(IllegalStateException("gRPC service is not able to get market data"))
                }
            }

    fun observeValidationStatus(
        service: MarketDealerService,
        marketData: Observable<MarketData.Detail>
    ): Observable<ValidationStatus> {
        // Order decides priority: with [Ok, InternalException, Loading] the result is
        // InternalException, and a retry error would win over both.
        val statusObservables = arrayOf(
            retryErrorStatus(),
            internalErrorStatus(),
            connectedStatus(service, marketData)
        )
        return takeUntilSignal(
            combineStatuses(*statusObservables),
            marketData
        )
    }
}
