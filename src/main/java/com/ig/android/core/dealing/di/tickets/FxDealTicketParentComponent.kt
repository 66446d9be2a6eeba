/*
 * Declares the Dagger subcomponent for the FX ticket parent screen, injecting its fragment,
 * order-type toggle, spread, rate and deal-button views.
 */
package com.ig.android.core.dealing.di.tickets

import dagger.Subcomponent
import com.ig.android.core.dealing.deal.SpreadTextView
import com.ig.android.core.dealing.deal.fxticket.FxDealTicketParentFragment
import com.ig.android.core.dealing.deal.fxticket.FxTicketTypeToggleGroupLayout
import com.ig.android.core.dealing.widget.MarketRatesView
import com.ig.android.core.dealing.widget.button.DealButtonAdditionalInfoView
import com.ig.android.core.dealing.widget.button.EmphasisePriceDealButton

@Subcomponent(modules = [FxDealTicketParentComponentModule::class, BidOfferPriceDealButtonModule::class, NoAdditionalInfoDealButtonModule::class])
interface FxDealTicketParentComponent {
	fun inject(view: SpreadTextView)
	fun inject(view: MarketRatesView)
	fun inject(button: EmphasisePriceDealButton)
	fun inject(view: DealButtonAdditionalInfoView)
	fun injectFxDealTicketParentFragment(fragment: FxDealTicketParentFragment)
	fun injectFxTicketTypeToggleGroupLayout(layout: FxTicketTypeToggleGroupLayout)
	/**
	 * Takes no module argument, so the child's modules must be ones Dagger can create itself; the
	 * child still sees the order-type stream bound in this component.
	 */
	fun createFxOrderTicketComponent(): CreateFxOrderTicketComponent
}
