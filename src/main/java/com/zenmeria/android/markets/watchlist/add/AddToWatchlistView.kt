/*
 * Contract the presenter drives: rendering watchlists, progress and three error kinds, and
 * returning the user's chosen watchlists.
 */
package com.zenmeria.android.markets.watchlist.add

import com.zenmeria.android.markets.network.models.WatchlistModel

interface AddToWatchlistView {

    fun showWatchlists(watchlists: List<WatchlistModel>)

    fun showProgress()

    fun hideProgress()

    fun showLoadError()

    fun showAddError()

    fun showNetworkError()

    fun getWatchlists(): Set<WatchlistModel>
}
