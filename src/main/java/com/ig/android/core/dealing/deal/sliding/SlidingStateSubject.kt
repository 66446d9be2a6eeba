/*
 * Holds the latest sliding state for the deal scope. New subscribers immediately receive the
 * current value, which is NEVER_SLIDING until something publishes.
 */
package com.ig.android.core.dealing.deal.sliding

import com.ig.android.core.dealing.di.DealScope
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

@DealScope
class SlidingStateSubject @Inject internal constructor() {

    private val subject: BehaviorSubject<SlidingState> = BehaviorSubject.createDefault(SlidingState.NEVER_SLIDING)

    fun observeState(): Observable<SlidingState> {
        return subject
    }

    fun publishState(slidingState: SlidingState) {
        subject.onNext(slidingState)
    }
}
