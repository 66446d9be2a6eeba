/*
 * Keeps chart preloading running through a BehaviorSubject of force-refresh flags, where each new
 * flag restarts ChartsInteractor.preloadOnAccountChange and cancels the previous run. Flags come
 * from subscribePreloads (not forced), a "theme_changed" broadcast (forced) and regaining
 * connectivity after an offline failure (forced). Preload errors are logged and swallowed, so the
 * outer subscription survives. Disposing that subscription unregisters the receiver and stops any
 * connection watcher.
 */
package com.ig.android.core.dealing.deal.chart

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.ig.android.core.base.ApplicationScope
import com.ig.android.core.base.subscribeToOnConnectedWithoutCache
import com.ig.android.core.commons.RxUtils
import com.ig.core.android.commons.network.NetworkConnectionObserver
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.BehaviorSubject
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber

@ApplicationScope
class ChartsPreloader @Inject constructor(
    private val context: Context,
    private val chartsInteractor: ChartsInteractor,
    private val networkConnectionObserver: NetworkConnectionObserver
) {
    /**
     * BehaviorSubject replays the latest flag, so the value emitted just before subscribing is
     * still delivered.
     */
    private val preloadSubject = BehaviorSubject.create<Boolean>()

    private val themeChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) = requestPreload()
    }

    /**
     * Starts disposed so that the first watchConnection call is allowed to start a watcher.
     */
    private var connectionDisposable: Disposable = Disposables.disposed()

    /**
     * Guards against registering or unregistering the receiver twice; init registers it, so the
     * first subscribePreloads skips registration.
     */
    private var receiverRegistered = false

    init {
        val filter = IntentFilter()
        filter.addAction("theme_changed")
        context.registerReceiver(themeChangeReceiver, filter)
        receiverRegistered = true
    }

    private fun requestPreload() = emitPreload(forceRefresh = true)

    private fun emitPreload(forceRefresh: Boolean = false) {
        this.preloadSubject.onNext(forceRefresh)
    }

    fun subscribePreloads(): Disposable {
        // Registers the receiver again after an earlier subscription was disposed.
        if (!receiverRegistered) {
            context.registerReceiver(themeChangeReceiver, IntentFilter("theme_changed"))
            receiverRegistered = true
        }
        emitPreload()

        return preloadSubject
            .switchMap { forceRefresh ->
                chartsInteractor.preloadOnAccountChange(forceRefresh)
                    .applyConnectionCheck()
                    .doOnError { error ->
                        Timber.e(error, "Chart preloading failed")
                        // A watcher is started only when offline, while other errors are just
                        // logged; either way the inner stream then completes empty and the outer
                        // one waits for the next flag.
                        if (!networkConnectionObserver.isConnected()) {
                            watchConnection()
                        }
                    }
                    .onErrorResumeNext(Observable.empty<Unit>())
            }
            .doOnDispose {
                // The receiver is unregistered only while registered, and a later subscription
                // registers it again.
                if (receiverRegistered) {
                    context.unregisterReceiver(themeChangeReceiver)
                    receiverRegistered = false
                }
                connectionDisposable = RxUtils.disposeSafely(this.connectionDisposable)
            }
            .subscribe {
                // A successful preload ends any pending connection watcher.
                connectionDisposable = RxUtils.disposeSafely(this.connectionDisposable)
            }
    }

    private fun watchConnection() {
        // Keeps at most one watcher active, and it emits a forced preload on reconnection.
        if (connectionDisposable.isDisposed) {
            connectionDisposable = networkConnectionObserver.subscribeToOnConnectedWithoutCache {
                emitPreload(true)
            }
        }
    }

    private fun Observable<Unit>.applyConnectionCheck(): Observable<Unit> {
        // Connectivity is read when this is applied, so offline the preload stream is never
        // subscribed.
        return when (networkConnectionObserver.isConnected()) {
            true -> this
            else -> Observable.error(IOException("No Internet connection"))
        }
    }
}
