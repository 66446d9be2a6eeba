/*
 * RxJava predicate that passes only CONNECTED statuses; subscribeToOnConnectedWithoutCache uses it
 * to filter status changes.
 */
package com.ig.android.core.base

import com.ig.core.android.commons.network.ConnectionStatus

import io.reactivex.functions.Predicate

internal object ConnectedStatusPredicate : Predicate<ConnectionStatus> {
    override fun test(status: ConnectionStatus): Boolean {
        return status == ConnectionStatus.CONNECTED
    }
}
