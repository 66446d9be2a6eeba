/*
 * Sends a tapped watchlist to the empty-watchlist presenter, which must be injected before any
 * click.
 */
package com.zenmeria.android.markets.presentation.screens

import android.view.View
import com.zenmeria.android.markets.network.models.WatchlistModel

internal class WatchlistItemClickListener(
    val model: WatchlistModel,
    val fragment: EmptyWatchlistFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.presenter.onWatchlistClick(model)
    }
}
