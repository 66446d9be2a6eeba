/*
 * Picks a debounce window for each trimmed query, using a counter shared across calls to spot the
 * first one.
 */
package com.zenmeria.android.markets.watchlist.search

import com.ig.android.core.commons.IgAndroidSchedulers
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

internal class QueryDebouncer(private val counter: AtomicInteger) :
    Function<String, Observable<Long>> {

    override fun apply(query: String): Observable<Long> {
        //no debounce for the initial query and for empty queries
        val firstInputQuery = counter.incrementAndGet() == 1
        // An empty selector lets debounce emit right away, so the first query and cleared input
        // search at once. Other queries wait 300 ms, and a newer query replaces them.
        return if (query.length == 0 || firstInputQuery) {
            Observable.empty()
        } else {
            Observable.timer(QUERY_DEBOUNCE, TimeUnit.MILLISECONDS, IgAndroidSchedulers.scheduler)
        }
    }

    companion object {
        private val QUERY_DEBOUNCE = 300L
    }
}
