package com.ig.android.core.commons.request

import com.ig.android.core.commons.IgAndroidSchedulers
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
     * Sorted set, so items are ordered by their natural order and duplicates across pages are
     * merged.
     */
    private val loadedItems: TreeSet<T> = TreeSet()
    private var requestDisposable = Disposables.disposed()

    private fun postError(error: Throwable) {
        // Copies the set so emitted lists do not change as later pages arrive.
        eventsSubject.onNext(Event.errorWith(ArrayList(loadedItems), error))
    }

    private fun postItems() {
        eventsSubject.onNext(Event.idleWith(ArrayList(loadedItems)))
    }

    fun loadMore() {
        val lastEvent = eventsSubject.value
        // A new page is requested only when no request is running; calls during loading are
        // ignored.
        if (requestDisposable.isDisposed) {
            // The subject starts with a loading event, so lastEvent is never null here.
            eventsSubject.onNext(Event.loadingFrom(lastEvent!!))
            requestDisposable = iterator.requestMore()
                    .a(IgAndroidSchedulers.scheduler)
                    .subscribe(Consumer {
                        loadedItems.addAll(it)
                        postItems()
                    }, this::postError)
        }
    }
}
