/*
 * Receives a header row's market-closed flag so the view can restyle itself.
 */
package com.ig.android.core.dealing.orders.presentation

interface MtfOrderHeaderView {
    fun setMarketClosed(marketClosed: Boolean)
}
