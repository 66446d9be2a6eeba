/*
 * Callbacks that MarketDetailsPresenter uses to drive the screen; MarketDetailsFragment implements
 * them.
 */
package com.ig.android.core.dealing.deal.marketdetails

interface MarketDetailsView {

    fun showButtons()

    fun setMarketClosedVisible(visible: Boolean)

    fun setMarketInfoVisible(visible: Boolean)
    fun openMarketInfo()

    fun openNewsList()

    fun showKnockoutsPanel()
}
