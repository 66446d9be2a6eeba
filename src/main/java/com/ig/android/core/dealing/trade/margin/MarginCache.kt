package com.ig.android.core.dealing.trade.margin

import com.ig.android.core.dealing.trade.margin.data.Margin

/**
 * Holds at most one entry, the last successful margin and the input that produced it.
 */
internal class MarginCache<T> {

    private var entry: Pair<T, Margin>? = null

    /**
     * Returns the cached Margin if the cached entry matches the predicate.
     * If there is no entry or it does not match, null will be returned.
     */
    fun findMatching(predicate: (T) -> Boolean): Margin? {
        // Returns null without calling the predicate when nothing has been cached.
        val (key, value) = entry ?: return null
        return if (predicate(key)) value else null
    }

    /**
     * Sets an entry, overriding the previous one
     */
    fun setEntry(value: Pair<T, Margin>) {
        entry = value
    }

}
