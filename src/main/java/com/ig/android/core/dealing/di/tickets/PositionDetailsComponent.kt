/*
 * Dagger subcomponent that injects the position details screen and its price buttons, spread view
 * and market statistics.
 */
package com.ig.android.core.dealing.di.tickets

import dagger.Subcomponent
import com.ig.android.core.dealing.deal.SpreadTextView
import com.ig.android.core.dealing.deal.positiondetails.PositionDetailsFragment
import com.ig.android.core.dealing.widget.button.DealButtonAdditionalInfoView
import com.ig.android.core.dealing.widget.button.EmphasisePriceDealButton
import com.ig.android.core.dealing.widget.marketstatistics.MarketStatisticsLayout

/**
 * The listed modules supply the market statistics interactor, the bid/offer deal button bindings
 * and a button presenter that shows no additional info. Any binding these views need beyond those
 * must come from the parent component.
 */
@Subcomponent(modules = [PositionDetailsModule::class, BidOfferPriceDealButtonModule::class, NoAdditionalInfoDealButtonModule::class])
interface PositionDetailsComponent {

    fun injectPositionDetailsFragment(positionDetailsFragment: PositionDetailsFragment)

    fun injectSpreadTextView(spreadTextView: SpreadTextView)

    fun injectEmphasisePriceButton(emphasisePriceDealButton: EmphasisePriceDealButton)

    fun injectButtonAdditionalInfoView(buttonAdditionalInfoView: DealButtonAdditionalInfoView)

    fun injectMarketStatisticsLayout(marketStatisticsLayout: MarketStatisticsLayout)
}
