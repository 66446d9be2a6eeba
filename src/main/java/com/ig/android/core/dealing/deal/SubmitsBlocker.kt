/*
 * A process-wide gate for submit streams. Streams wrapped with withBlocker emit nothing while
 * shouldBlockSubmits(true) is in force.
 */
package com.ig.android.core.dealing.deal

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

object SubmitsBlocker {

    /**
     * Starts unblocked. The BehaviorSubject replays the current state to each newly wrapped
     * stream.
     */
    private val blockedSubject = BehaviorSubject.createDefault(false)

    // While blocked, the given submits are replaced by a stream that never emits
    private fun applyBlocker(observable: Observable<Unit>): Observable<Unit> =
            blockedSubject.distinctUntilChanged().switchMap { shouldBlock ->
                if (shouldBlock) Observable.never<Unit>() else observable
            }

    fun Observable<Unit>.withBlocker(): Observable<Unit> = applyBlocker(observable = this)

    fun shouldBlockSubmits(isBlocked: Boolean) {
        blockedSubject.onNext(isBlocked)
    }
}
