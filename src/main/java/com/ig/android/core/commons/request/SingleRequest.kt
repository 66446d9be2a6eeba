package com.ig.android.core.commons.request

import com.ig.android.core.commons.IgAndroidSchedulers
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Predicate
import io.reactivex.subjects.BehaviorSubject

/**
 * Represents a request that will be made as many times as [request] is called.
 *
 * [Event.Status.IDLE] is not a status one should manually handle. Instead - its treated more a
 * marker
 *
 * Request's result can be observed by calling [observe]. Each time [request] is called, the new
 * result may come.
 */
class SingleRequest<D> {

    private val idleEvent = Event.idle<D>()
    /**
     * Created empty, so observers get nothing until the first request.
     */
    private val eventsSubject = BehaviorSubject.create<Event<D>>()

    private var requestDisposable = Disposables.disposed()

    /**
     * After a non-loading event is delivered, the subject is reset to the idle marker so a new
     * observer does not receive that result again.
     */
    private fun clearSubjectOnDataEvent(event: Event<D>) {
        if (!event.isLoading) {
            eventsSubject.onNext(idleEvent)
        }
    }

    private fun subscribe(single: Single<D>) {
        requestDisposable = single
                .observeOn(IgAndroidSchedulers.scheduler)
                .doOnSubscribe { eventsSubject.onNext(Event.loading()) }
                .subscribe(this::onData, this::onError)
    }

    private fun onData(data: D) {
        eventsSubject.onNext(Event.idleWith(data))
    }

    private fun onError(error: Throwable) {
        eventsSubject
                .apply { onNext(Event.errorWith(value?.data, error)) }
    }

    /**
     * Observe request events
     */
    fun observe(): Observable<Event<D>> {
        return eventsSubject
                // the idle marker itself is never passed on
                .filter(Predicate { t -> t !== idleEvent })
                .doOnNext(this::clearSubjectOnDataEvent)
    }

    fun request(source: Single<D>) {
        // Ignored while a request is still running, so only one request is in flight.
        if (requestDisposable.isDisposed) {
            subscribe(source)
        }
    }
}
