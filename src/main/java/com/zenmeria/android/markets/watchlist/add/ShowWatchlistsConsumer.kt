/*
 * Rx Consumer that forwards each received watchlist list unchanged to the view's showWatchlists,
 * using the view it was built with.
 */
package com.zenmeria.android.markets.watchlist.add

import com.zenmeria.android.markets.network.models.WatchlistModel
import io.reactivex.functions.Consumer

internal class ShowWatchlistsConsumer(private val view: AddToWatchlistView) : Consumer<List<WatchlistModel>> {

    override fun accept(watchlists: List<WatchlistModel>) {
        view.showWatchlists(watchlists)
    }
}
