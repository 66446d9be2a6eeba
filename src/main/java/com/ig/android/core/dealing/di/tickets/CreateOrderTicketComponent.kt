/*
 * Declares the Dagger subcomponent for the create-order ticket. It adds order-specific injection
 * targets to those inherited from CommonCreateOrderTicketComponent. It draws bindings from seven
 * modules, including both BidOfferPriceDealButtonModule and NoAdditionalInfoDealButtonModule.
 */
package com.ig.android.core.dealing.di.tickets

import dagger.Subcomponent
import com.ig.android.core.dealing.deal.SpreadTextView
import com.ig.android.core.dealing.deal.forceopen.ForceOpenNetOffLayout
import com.ig.android.core.dealing.deal.newdeal.presentation.NotionalValueLayout
import com.ig.android.core.dealing.deal.newdeal.presentation.ValuePerPipLayout
import com.ig.android.core.dealing.deal.order.create.CreateOrderFragment
import com.ig.android.core.dealing.widget.DelayedMarketInfoLayout
import com.ig.android.core.dealing.widget.MarketRatesView
import com.ig.android.core.dealing.widget.button.DealButtonAdditionalInfoView
import com.ig.android.core.dealing.widget.button.EmphasisePriceDealButton

@Subcomponent(modules = [CommonCreateOrderTicketModule::class, CreateOrderTicketModule::class, StopAndLimitOnlyInDistanceModule::class, UnitSizeAdditionalInfoModule::class, ModelValidationModule::class, BidOfferPriceDealButtonModule::class, NoAdditionalInfoDealButtonModule::class])
interface CreateOrderTicketComponent : CommonCreateOrderTicketComponent {

    /**
     * Builds the stop/limit child graph from a StopLimitModule instance; the child also sees this
     * component's bindings, including the create-order label providers.
     */
    fun stopLimitComponent(module: StopLimitModule): StopLimitComponent

    fun inject(spreadTextView: SpreadTextView)

    fun injectForceOpenNetOffLayout(forceOpenNetOffLayout: ForceOpenNetOffLayout)

    fun inject(notionalValueLayout: NotionalValueLayout)
    fun inject(valuePerPipLayout: ValuePerPipLayout)

    /**
     * The fragment's injected fields stay empty until it is passed to this method on this
     * component.
     */
    fun inject(createOrderFragment: CreateOrderFragment)
    fun injectDelayedMarketInfoLayout(delayedMarketInfoLayout: DelayedMarketInfoLayout)
    fun inject(marketRatesView: MarketRatesView)
    fun inject(dealButtonAdditionalInfoView: DealButtonAdditionalInfoView)
    fun inject(priceDealButton: EmphasisePriceDealButton)
}
