/*
 * A stateless DealInProgressSubject that always reports no deal in progress by emitting false
 * once; marking a start or finish does nothing.
 */
package com.ig.android.core.dealing.deal

import io.reactivex.Observable

class NoOpDealInProgressSubject : DealInProgressSubject {

    override fun observeInProgress(): Observable<Boolean> {
        return Observable.just(false)
    }

    override fun markStarted() {
        // no-op
    }

    override fun markFinished() {
        // no-op
    }
}
