/*
 * Accumulates pages from a PaginatedDataSourceIterator and publishes each state as an Event
 * through a BehaviorSubject that starts in LOADING. loadMore emits LOADING with the current data
 * and asks the iterator for the next page. On success it merges the page into a sorted set and
 * emits IDLE with a copy; on failure it emits ERROR with the items gathered so far.
 */
package com.ig.android.core.commons.request

import com.ig.android.core.commons.IgAndroidSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import java.util.TreeSet

/**
 * Handles paginated requests via [loadMore] method
 */
class PaginatedRequest<T : Comparable<T>>(private val iterator: PaginatedDataSourceIterator<T>) {

    private val loadingEvent = Event.loading<List<T>>()
    private val eventsSubject = BehaviorSubject.createDefault(loadingEvent)
    /**
     * Ordered by compareTo; an item comparing equal to one already held is dropped, so items
     * repeated across pages appear once.
     */
    private val loadedItems: TreeSet<T> = TreeSet()
    /**
     * Starts already disposed so the first loadMore call goes ahead.
     */
    private var requestDisposable = Disposables.disposed()

    private fun postError(error: Throwable) {
        eventsSubject.onNext(Event.errorWith(ArrayList(loadedItems), error))
    }

    /**
     * Each emission gets its own ArrayList copy, so later merges do not change lists already
     * emitted.
     */
    private fun postItems() {
        eventsSubject.onNext(Event.idleWith(ArrayList(loadedItems)))
    }

    fun loadMore() {
        val lastEvent = eventsSubject.value
        // A call made while a page request is still pending is ignored.
        if (requestDisposable.isDisposed) {
            eventsSubject.onNext(Event.loadingFrom(lastEvent!!))
            requestDisposable = iterator.requestMore()
                    .observeOn(IgAndroidSchedulers.scheduler)
                    .subscribe(Consumer {
                        loadedItems.addAll(it)
                        postItems()
                    }, this::postError)
        }
    }

    /**
     * Subscribe on request events; the first subscriber starts loading the first page.
     */
    fun observe(): Observable<Event<List<T>>> =
            eventsSubject.doOnSubscribe(RequestWatcher<T>().also { it.request = this })

    companion object {
        @JvmStatic
        fun getEventsSubject(request: PaginatedRequest<*>): BehaviorSubject<*> = request.eventsSubject

        @JvmStatic
        fun getLoadingEvent(request: PaginatedRequest<*>): Event<*> = request.loadingEvent
    }
}
