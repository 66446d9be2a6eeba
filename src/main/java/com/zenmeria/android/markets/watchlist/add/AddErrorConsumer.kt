/*
 * Shows the view's add error for any failure received, ignoring the throwable itself.
 */
package com.zenmeria.android.markets.watchlist.add

import io.reactivex.functions.Consumer

internal class AddErrorConsumer(private val view: AddToWatchlistView) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        view.showAddError()
    }
}
