/*
 * Predicate that passes only the READY and IDLE channel states, which are the states in which a
 * failed request is retried.
 */
package com.ig.mobile.services.decorators

import io.grpc.ConnectivityState
import io.reactivex.functions.Predicate

internal object ReadyOrIdleFilter : Predicate<ConnectivityState> {
    override fun test(connectivity: ConnectivityState): Boolean {
        return connectivity === ConnectivityState.READY || connectivity === ConnectivityState.IDLE
    }
}
