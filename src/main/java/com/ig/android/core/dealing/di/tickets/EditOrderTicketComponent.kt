/*
 * Declares the Dagger subcomponent that injects the edit-order ticket: the fragment, its price and
 * submit buttons, level inputs, margin, spread and market views. Its graph combines the bindings
 * of the six listed modules with those inherited from the parent component, and each inject method
 * fills the given object's @Inject members from that graph.
 */
package com.ig.android.core.dealing.di.tickets

import dagger.Subcomponent
import com.ig.android.core.dealing.deal.SpreadTextView
import com.ig.android.core.dealing.deal.margin.view.MarginLayout
import com.ig.android.core.dealing.deal.order.edit.EditOrderFragment
import com.ig.android.core.dealing.widget.DealSubmitButton
import com.ig.android.core.dealing.widget.DelayedMarketInfoLayout
import com.ig.android.core.dealing.widget.LongClickableButton
import com.ig.android.core.dealing.widget.MarketRatesView
import com.ig.android.core.dealing.widget.OrderLevelRowLayout
import com.ig.android.core.dealing.widget.button.DealButtonAdditionalInfoView
import com.ig.android.core.dealing.widget.button.EmphasisePriceDealButton
import com.ig.android.core.dealing.widget.incremental.IncrementalOrderLevelEditText

/**
 * Every binding these widgets need must come from one of these modules or from a parent, and a
 * type bound twice across them is rejected by Dagger at compile time.
 */
@Subcomponent(modules = [EditOrderTicketModule::class, StopAndLimitOnlyInDistanceModule::class, RegularStopLimitLabelModule::class, ModelValidationModule::class, BidOfferPriceDealButtonModule::class, NoAdditionalInfoDealButtonModule::class])
interface EditOrderTicketComponent {
	/**
	 * Methods named inject are told apart by parameter type, so Dagger uses the type and ignores
	 * the method name.
	 */
	fun inject(view: EmphasisePriceDealButton)
	fun inject(button: DealSubmitButton)
	fun injectLongClickableButton(button: LongClickableButton)
	fun inject(view: MarketRatesView)
	fun injectIncrementalOrderLevelEditText(editText: IncrementalOrderLevelEditText)
	fun injectOrderLevelRowLayout(layout: OrderLevelRowLayout)
	fun inject(view: MarginLayout)
	fun inject(view: SpreadTextView)
	/**
	 * The child graph is built from the supplied StopLimitModule instance and can also resolve
	 * every binding visible in this component.
	 */
	fun createStopLimitComponent(module: StopLimitModule): StopLimitComponent
	fun injectEditOrderFragment(fragment: EditOrderFragment)
	fun injectDelayedMarketInfoLayout(layout: DelayedMarketInfoLayout)
	fun inject(view: DealButtonAdditionalInfoView)
}
