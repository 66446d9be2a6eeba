/*
 * Callback a parent fragment implements so the empty-watchlist add-markets button can reach it.
 */
package com.zenmeria.android.markets.presentation.screens

interface AddMarketsClickListener {

    fun onAddMarketsClicked()
}
