package com.ig.android.core.dealing.deal.marketdetails

/**
 * Callbacks MarketContainerPresenter uses for the title, status icon and deal ticket.
 */
interface MarketContainerView {
    fun showTitle(title: String)
    fun showMarketStatusIcon(iconRes: Int)
    fun openDealTicket()
}
