/*
 * Rx step that drops watchlists with a null name, so the later non-null assertion in
 * toWatchlistModel cannot throw.
 */
package com.ig.android.core.dealing.inspirations.gateway

import io.reactivex.functions.Function

internal object WatchlistFilter : Function<List<WatchlistResponse>, List<WatchlistResponse>> {
    override fun apply(watchlists: List<WatchlistResponse>): List<WatchlistResponse> {
        return watchlists.filter { it.name != null }
    }
}
