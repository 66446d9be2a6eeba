/*
 * Side-effect consumer that logs, at debug level, each connectivity state that triggers a retry.
 */
package com.ig.mobile.services.decorators

import io.grpc.ConnectivityState
import io.reactivex.functions.Consumer

internal object RetryStateLogger : Consumer<ConnectivityState> {
    override fun accept(connectivityState: ConnectivityState) {
        logger.debug(TAG, "Retry on $connectivityState")
    }
}
