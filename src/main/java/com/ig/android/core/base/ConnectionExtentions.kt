/*
 * Calls onConnected for each CONNECTED status after the first emission, so the status current at
 * subscription never fires it; dispose the returned handle to stop.
 */
package com.ig.android.core.base

import com.ig.core.android.commons.network.NetworkConnectionObserver

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

fun NetworkConnectionObserver.subscribeToOnConnectedWithoutCache(onConnected: () -> Unit): Disposable {
    return observeStatusChanges()
            .skip(1) // skips the initial, possibly cached status
            .filter(ConnectedStatusPredicate)
            .subscribe(Consumer {
                onConnected()
            })
}
