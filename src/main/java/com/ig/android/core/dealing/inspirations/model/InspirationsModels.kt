/*
 * Classifies watchlists: system ones are non-editable, and recently traded ones are also
 * non-deletable with numeric ids.
 */
package com.ig.android.core.dealing.inspirations.model

import com.ig.android.core.base.isNumeric

fun WatchlistModel.isRecentlyTradedWatchlist(): Boolean {
    return !isEditable && !isDeletable && id.isNumeric()
}

fun WatchlistModel.isSystemWatchlist(): Boolean = !isEditable
