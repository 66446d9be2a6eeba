/*
 * Forwards each loading flag to the view's progress indicator.
 */
package com.zenmeria.android.markets.watchlist.search

internal class ProgressFunction(private val view: MarketSearchView) :
    (Boolean) -> Unit {

    override fun invoke(visible: Boolean) {
        view.changeProgressVisibility(visible)
    }
}
