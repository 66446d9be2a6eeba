/*
 * Gives one deal-scoped event stream that merges request-driven events from SingleRequest with
 * events pushed by emit. Pushed events are wrapped as idle. The PublishSubject does not replay, so
 * anything emitted before a subscriber arrives is lost.
 */
package com.ig.android.core.dealing.deal

import com.ig.android.core.commons.request.Event
import com.ig.android.core.commons.request.SingleRequest
import com.ig.android.core.dealing.di.DealScope
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

@DealScope
class DealingProcessor @Inject constructor() {

    private val singleRequest = SingleRequest<DealingEvent>()
    private val events = PublishSubject.create<Event<DealingEvent>>()

    fun events(): Observable<Event<DealingEvent>> {
        return singleRequest
            .observe()
            .mergeWith(events)
    }

    fun emit(event: DealingEvent) {
        events.onNext(Event.idleWith(event))
    }

    /**
     * The request runs through SingleRequest, whose observe() stream is what carries the loading
     * states to subscribers.
     */
    fun submitRequest(executionRequest: Single<DealingEvent>) {
        singleRequest.request(executionRequest)
    }
}
