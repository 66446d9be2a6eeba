/*
 * Side-effect consumer that logs each channel connectivity state at debug level.
 */
package com.ig.mobile.utils

import io.grpc.ConnectivityState
import io.reactivex.functions.Consumer

internal object ConnectivityStateLogger : Consumer<ConnectivityState> {
    override fun accept(state: ConnectivityState) {
        logger.debug(TAG, "Connectivity state: $state")
    }
}
