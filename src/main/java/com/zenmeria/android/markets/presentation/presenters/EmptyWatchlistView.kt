/*
 * Gets the suggested watchlists to list and whether the screen is shown.
 */
package com.zenmeria.android.markets.presentation.presenters

import com.zenmeria.android.markets.network.models.WatchlistModel

interface EmptyWatchlistView {
    fun showWatchlists(watchlists: List<WatchlistModel>)

    fun setVisible(visible: Boolean)
}
