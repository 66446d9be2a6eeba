package com.ig.android.core.commons.request

import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Class used for getting a "stream" of pages
 */
class PaginatedDataSourceIterator<T>(private val singleFactory: Function<Int, Single<List<T>>>) {

    /**
     * Zero-based page index, advanced only when a page succeeds, so a failed page is requested
     * again next time.
     */
    private var currentPage = 0

    /**
     * Returns a single list of [T] for the next page
     */
    fun requestMore(): Single<List<T>> {
        return try {
            // The factory may throw while building the Single; that is turned into an error Single
            // instead of escaping.
            singleFactory.apply(currentPage)
                    .doOnSuccess { currentPage++ }
        } catch (e: Exception) {
            Single.error<List<T>>(
                    IllegalArgumentException("Single factory method has thrown an unexpected exception", e))
        }

    }
}
