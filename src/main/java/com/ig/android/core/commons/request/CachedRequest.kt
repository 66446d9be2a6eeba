package com.ig.android.core.commons.request

import com.ig.android.core.commons.IgAndroidSchedulers
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.BehaviorSubject

/**
 * Represents a request that will be made only once and its result will be cached until [retry] is
 * called.
 *
 * Every request can be in either [Event.Status.IDLE, Event.Status.LOADING, Event.Status.ERROR]
 * statuses.
 *
 * Request's result can be observed by calling [observe]. Meanwhile, if [retry] is called, the
 * result will be updated.
 */
class CachedRequest<D>(private val source: Single<D>) {

    /**
     * The same instance is compared by identity in isIdle, so only the untouched starting event
     * counts as not yet requested.
     */
    private val initialEvent = Event.loading<D>()
    private val eventsSubject = BehaviorSubject.createDefault(initialEvent)

    private var requestDisposable = Disposables.disposed()

    private fun subscribe(single: Single<D>) {
        // The loading event keeps the previous data and error, so a retry shows stale data while
        // reloading.
        requestDisposable = single
                .observeOn(IgAndroidSchedulers.scheduler)
                .doOnSubscribe { eventsSubject.onNext(Event.loadingFrom(eventsSubject.value!!)) }
                .subscribe(this::onData, this::onError)
    }

    private fun onData(data: D) {
        eventsSubject.onNext(Event.idleWith(data))
    }

    private fun onError(error: Throwable) {
        eventsSubject
                .apply { onNext(Event.errorWith(value?.data, error)) }
    }

    private fun isIdle() = eventsSubject.value === initialEvent

    /**
     * Dispose current request, if any
     */
    fun dispose() {
        requestDisposable.dispose()
    }

    /**
     * Subscribe on request events
     */
    fun observe(): Observable<Event<D>> {
        return eventsSubject
                .doOnSubscribe {
                    // Only the first observer triggers the request; later observers get the cached
                    // event.
                    if (isIdle()) { subscribe(source) }
                }
    }

    /**
     * Retries the source request
     */
    fun retry() {
        // Disposes any request in flight so a retry never leaves two running.
        dispose()
        subscribe(source)
    }
}
