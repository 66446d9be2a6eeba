package com.ig.android.core.dealing.deal.tabs

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.dealing.deal.sliding.SlidingState
import com.ig.android.core.dealing.deal.sliding.SlidingStateSubject
import com.ig.android.core.dealing.di.DealScope
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * The deal screen's loading state, shared by everything in one deal scope. A state reaches the
 * screens, on the main thread, once the slider is not moving, so the content does not change under a slide.
 */
@DealScope
class DealingScreenState @Inject constructor(private val slidingStateSubject: SlidingStateSubject) {

    private val events: BehaviorSubject<DealingScreenStateEvent> =
            BehaviorSubject.createDefault(DealingScreenStateEvent.IN_PROGRESS)

    fun onEvent(event: DealingScreenStateEvent) {
        events.onNext(event)
    }

    fun states(): Observable<DealingScreenStateEvent> =
            Observables.combineLatest(events, slidingStateSubject.observeState()) { event, sliding -> event to sliding }
                    .filter { it.second != SlidingState.SLIDING }
                    .map { it.first }
                    .distinctUntilChanged()
                    .observeOn(IgAndroidSchedulers.scheduler)
}
