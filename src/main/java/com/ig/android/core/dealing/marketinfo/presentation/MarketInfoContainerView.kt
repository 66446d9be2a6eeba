package com.ig.android.core.dealing.marketinfo.presentation

/**
 * The market info screen around the info itself: the market's name and status, and whether the
 * market's data could be loaded.
 */
interface MarketInfoContainerView {
    fun showTitle(title: String)
    fun showMarketStatusIcon(iconRes: Int)
    fun showError(visible: Boolean)
}
