/*
 * Declares the Dagger subcomponent for the market details screen, injecting its fragment, buy/sell
 * buttons fragment, price deal buttons, additional-info view, spread view and statistics layout.
 * It reuses the two deal-button modules also listed by the ticket components, while
 * MarketDetailsModule picks the statistics interactor.
 */
package com.ig.android.core.dealing.di.tickets

import dagger.Subcomponent
import com.ig.android.core.dealing.deal.SpreadTextView
import com.ig.android.core.dealing.deal.marketdetails.BuySellButtonsFragment
import com.ig.android.core.dealing.deal.marketdetails.MarketDetailsFragment
import com.ig.android.core.dealing.widget.button.DealButtonAdditionalInfoView
import com.ig.android.core.dealing.widget.button.EmphasisePriceDealButton
import com.ig.android.core.dealing.widget.marketstatistics.MarketStatisticsLayout

@Subcomponent(modules = [MarketDetailsModule::class, BidOfferPriceDealButtonModule::class, NoAdditionalInfoDealButtonModule::class])
interface MarketDetailsComponent {
	fun injectEmphasisePriceDealButton(button: EmphasisePriceDealButton)
	fun injectDealButtonAdditionalInfoView(view: DealButtonAdditionalInfoView)
	fun injectBuySellButtonsFragment(fragment: BuySellButtonsFragment)
	fun injectSpreadTextView(view: SpreadTextView)
	fun injectMarketDetailsFragment(fragment: MarketDetailsFragment)
	fun injectMarketStatisticsLayout(layout: MarketStatisticsLayout)
}
