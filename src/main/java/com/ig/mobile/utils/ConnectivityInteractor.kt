/*
 * Turns a gRPC channel's state changes into a shared stream that starts with the current state.
 */
package com.ig.mobile.utils

import io.grpc.ConnectivityState
import io.grpc.ManagedChannel
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class ConnectivityInteractor(private val channel: ManagedChannel) {
    // Emits the current channel state and registers again for the next change.
    private fun publishState(e: ObservableEmitter<ConnectivityState>) {
        val stateAtPublishing = channel.getState(false)
        e.onNext(stateAtPublishing)
        // Registering against the state just emitted chains the callbacks: a change from IDLE to
        // CONNECTING reruns publishState, which emits CONNECTING and then waits on it.
        channel.notifyWhenStateChanged(stateAtPublishing) { publishState(e) }
    }

    /**
     * Shared while subscribed; late subscribers get the latest state first.
     */
    private val stateObservable: Observable<ConnectivityState> =
        Observable.create<ConnectivityState> { publishState(it) }
            .doOnNext(ConnectivityStateLogger)
            .replay(1)
            .refCount()

    val connectivityStates: Observable<ConnectivityState>
        get() = stateObservable
}
