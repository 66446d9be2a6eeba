/*
 * Wraps a single-shot source in a CachedRequest and re-runs it when the network returns after a
 * failure. Each event from observeEvents drives a connection watch: an error event opens one, an
 * idle event closes it, and a reported connection calls retry on the cached request.
 * connectionDisposable holds that watch and doubles as the flag for whether one is active.
 */
package com.ig.android.core.base.connection

import com.ig.android.core.base.subscribeToOnConnectedWithoutCache
import com.ig.android.core.commons.request.CachedRequest
import com.ig.android.core.commons.request.Event
import com.ig.core.android.commons.network.NetworkConnectionObserver
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class ConnectionAwareCachedRequest<DataT>(
        private val networkConnectionObserver: NetworkConnectionObserver,
        source: Single<DataT>
) {

    private val cachedRequest = CachedRequest(source)
    /**
     * Starts disposed so that the first error event is allowed to open a watch.
     */
    private var connectionDisposable = Disposables.disposed()

    private fun retryOnConnect() = watchConnection()

    private fun cancelCachedRequest() = cachedRequest.retry()

    private fun disposeConnectionWatch() = connectionDisposable.dispose()

    private fun watchConnection() {
        // Opens a new watch only when none is active, so repeated error events do not stack
        // subscriptions.
        if (connectionDisposable.isDisposed) {
            connectionDisposable = networkConnectionObserver.subscribeToOnConnectedWithoutCache(
                    onConnected = ::cancelCachedRequest
            )
        }
    }

    fun disposeRequest() {
        cachedRequest.dispose()
        connectionDisposable.dispose()
    }

    fun observeEvents(): Observable<Event<DataT>> = cachedRequest
            .observe()
            .doOnNext {
                when {
                    it.isIdle -> disposeConnectionWatch()
                    it.isError -> retryOnConnect()
                }
            }
            .doFinally {
                connectionDisposable.dispose()
            }

    fun clearCache() {
        cachedRequest.retry()
    }
}
