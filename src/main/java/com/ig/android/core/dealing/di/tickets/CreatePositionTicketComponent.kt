/*
 * Declares the Dagger subcomponent for the standard create-position ticket. It extends
 * CommonCreatePositionTicketComponent, so the inherited injection methods share this graph. It
 * adds the position fragment and the spread, margin, notional value, commission and market-info
 * views. Compared with the knockout ticket, it uses the common position module and unit-based size
 * info, and it declares only the premium child graph itself.
 */
package com.ig.android.core.dealing.di.tickets

import dagger.Subcomponent
import com.ig.android.core.dealing.deal.SpreadTextView
import com.ig.android.core.dealing.deal.create.CreatePositionFragment
import com.ig.android.core.dealing.deal.margin.view.VanillaOptionsMarginLayout
import com.ig.android.core.dealing.deal.newdeal.presentation.NotionalValueLayout
import com.ig.android.core.dealing.deal.newdeal.presentation.ValuePerPipLayout
import com.ig.android.core.dealing.widget.AvailableToWithdrawLayout
import com.ig.android.core.dealing.widget.CommissionLayout
import com.ig.android.core.dealing.widget.DelayedMarketInfoLayout
import com.ig.android.core.dealing.widget.MarketRatesView
import com.ig.android.core.dealing.widget.button.DealButtonAdditionalInfoView
import com.ig.android.core.dealing.widget.button.EmphasisePriceDealButton

@Subcomponent(modules = [CommonCreatePositionTicketModule::class, CreatePositionTicketModule::class, RegularStopLimitLabelModule::class, UnitSizeAdditionalInfoModule::class, ModelValidationModule::class, BidOfferPriceDealButtonModule::class])
interface CreatePositionTicketComponent : CommonCreatePositionTicketComponent {

    /**
     * The PremiumModule passed in configures the child; all other bindings, such as
     * CreatePositionStreams, come from this graph.
     */
    fun premiumComponent(module: PremiumModule): PremiumComponent

    fun inject(spreadTextView: SpreadTextView)

    /**
     * The fragment must be passed here before it reads its injected fields; the views do the same
     * through their own inject methods.
     */
    fun inject(createPositionFragment: CreatePositionFragment)

    fun inject(vanillaOptionsMarginLayout: VanillaOptionsMarginLayout)

    fun inject(notionalValueLayout: NotionalValueLayout)
    fun inject(valuePerPipLayout: ValuePerPipLayout)

    fun inject(availableToWithdrawLayout: AvailableToWithdrawLayout)
    fun inject(commissionLayout: CommissionLayout)
    fun injectDelayedMarketInfoLayout(delayedMarketInfoLayout: DelayedMarketInfoLayout)
    fun inject(marketRatesView: MarketRatesView)
    fun inject(dealButtonAdditionalInfoView: DealButtonAdditionalInfoView)
    fun inject(priceDealButton: EmphasisePriceDealButton)

}
