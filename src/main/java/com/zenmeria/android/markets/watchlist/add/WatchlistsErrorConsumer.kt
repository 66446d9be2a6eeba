/*
 * Shows the view's load error for any failure, ignoring the throwable's details.
 */
package com.zenmeria.android.markets.watchlist.add

import io.reactivex.functions.Consumer

internal class WatchlistsErrorConsumer(private val view: AddToWatchlistView) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        view.showLoadError()
    }
}
