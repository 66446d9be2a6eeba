/*
 * Subcomponent for the standard close position screen. It adds the fragment, commission, delayed
 * market info and vanilla options margin views to the shared close ticket injections.
 * premiumComponent creates a child PremiumComponent from a PremiumModule, and that child inherits
 * this component's bindings.
 */
package com.ig.android.core.dealing.di.tickets

import dagger.Subcomponent
import com.ig.android.core.dealing.deal.close.ClosePositionFragment
import com.ig.android.core.dealing.deal.margin.view.VanillaOptionsMarginLayout
import com.ig.android.core.dealing.widget.CommissionLayout
import com.ig.android.core.dealing.widget.DelayedMarketInfoLayout

@Subcomponent(modules = [CommonClosePositionTicketModule::class, ClosePositionTicketModule::class, ModelValidationModule::class, BidOfferPriceDealButtonModule::class])
interface ClosePositionTicketComponent : CommonClosePositionTicketComponent {

    fun premiumComponent(premiumModule: PremiumModule): PremiumComponent

    fun inject(vanillaOptionsMarginLayout: VanillaOptionsMarginLayout)

    fun inject(closePositionFragment: ClosePositionFragment)

    fun inject(commissionLayout: CommissionLayout)

    fun injectDelayedMarketInfoLayout(delayedMarketInfoLayout: DelayedMarketInfoLayout)
}
