/*
 * Logs any error it is given through Timber at error level.
 */
package com.zenmeria.android.markets.watchlist.search

import timber.log.Timber

internal object ErrorLogFunction : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.e(error)
    }
}
