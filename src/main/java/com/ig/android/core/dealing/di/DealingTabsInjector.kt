/*
 * Joins the state, events and deal ticket availability injectors and adds member injection for the
 * dealing tabs screens and market activities. Anything implementing it must also satisfy every
 * inject method it inherits, including those from DealingInjector through DealingStateInjector.
 */
package com.ig.android.core.dealing.di

import com.ig.android.core.dealing.deal.marketdetails.MarketContainerActivity
import com.ig.android.core.dealing.deal.tabs.DealingTabsFragment
import com.ig.android.core.dealing.deal.tabs.LegacyScreenWrapperFragment
import com.ig.android.core.dealing.marketdata.presentation.MarketDataFragment
import com.ig.android.core.dealing.marketinfo.presentation.MarketInfoActivity

interface DealingTabsInjector : DealingStateInjector, DealingEventsInjector,
    DealTicketAvailabilityInjector {

    fun inject(fragment: MarketDataFragment)

    fun injectMarketInfoActivity(marketInfoActivity: MarketInfoActivity)

    fun injectDealingTabsFragment(dealingTabsFragment: DealingTabsFragment)

    fun inject(legacyScreenWrapperFragment: LegacyScreenWrapperFragment)

    fun injectMarketContainerActivity(marketContainerActivity: MarketContainerActivity)
}
