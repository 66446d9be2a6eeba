/*
 * Strips surrounding whitespace, so a query made only of spaces becomes empty.
 */
package com.zenmeria.android.markets.watchlist.search

import io.reactivex.functions.Function

internal object QueryTrimmer : Function<String, String> {
    override fun apply(query: String): String {
        return query.trim()
    }
}
