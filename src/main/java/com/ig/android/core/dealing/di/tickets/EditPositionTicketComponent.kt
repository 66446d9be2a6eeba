/*
 * Declares the Dagger subcomponent for the edit-position ticket, injecting its fragment, deal and
 * submit buttons, margin, spread, market rate and statistics views. Unlike the edit-order
 * component it lists no separate stop/limit distance module, and its own module fixes the
 * stop/limit unit to LEVEL.
 */
package com.ig.android.core.dealing.di.tickets

import dagger.Subcomponent
import com.ig.android.core.dealing.deal.SpreadTextView
import com.ig.android.core.dealing.deal.edit.EditPositionFragment
import com.ig.android.core.dealing.deal.margin.view.MarginLayout
import com.ig.android.core.dealing.widget.DealSubmitButton
import com.ig.android.core.dealing.widget.DelayedMarketInfoLayout
import com.ig.android.core.dealing.widget.MarketRatesView
import com.ig.android.core.dealing.widget.button.DealButtonAdditionalInfoView
import com.ig.android.core.dealing.widget.button.EmphasisePriceDealButton
import com.ig.android.core.dealing.widget.marketstatistics.MarketStatisticsLayout

@Subcomponent(modules = [EditPositionTicketModule::class, RegularStopLimitLabelModule::class, ModelValidationModule::class, BidOfferPriceDealButtonModule::class, NoAdditionalInfoDealButtonModule::class])
interface EditPositionTicketComponent {
	fun injectEditPositionFragment(fragment: EditPositionFragment)
	fun injectSpreadTextView(view: SpreadTextView)
	fun injectEmphasisePriceDealButton(button: EmphasisePriceDealButton)
	fun injectDealButtonAdditionalInfoView(view: DealButtonAdditionalInfoView)
	fun injectDealSubmitButton(button: DealSubmitButton)
	fun injectMarginLayout(layout: MarginLayout)
	/**
	 * The returned child component is built from the given module and inherits this component's
	 * bindings, including the edit-position streams.
	 */
	fun createStopLimitComponent(module: StopLimitModule): StopLimitComponent
	fun injectMarketRatesView(view: MarketRatesView)
	fun injectDelayedMarketInfoLayout(layout: DelayedMarketInfoLayout)
	fun injectMarketStatisticsLayout(layout: MarketStatisticsLayout)
}
