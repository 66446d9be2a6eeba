/*
 * Shows the view's clear button only while the latest input string is non-empty.
 */
package com.zenmeria.android.markets.watchlist.search

import io.reactivex.functions.Consumer

internal class ClearButtonUpdater(private val view: MarketSearchView) :
    Consumer<String> {
    override fun accept(s: String) {
        view.setClearButtonVisible(s.isNotEmpty())
    }
}
