package com.zenmeria.android.markets.presentation.screens

/**
 * The search-markets action in the toolbar.
 */
interface SearchMarketsView {
    fun refresh()
}
