/*
 * Declares the deal-scoped Dagger subcomponent used for share dealing markets, exposed through
 * four injector interfaces. StandaloneAlertStreamsModule and DealModule need an epic, and
 * ShareDealingMarketComponentHolder supplies both. ShareDealingMarketModule fixes the mode to a
 * regular market.
 */
package com.ig.android.core.dealing.di.markets

import com.ig.android.core.dealing.di.tickets.BidOfferPriceDealButtonModule
import com.ig.android.core.dealing.di.tickets.NoAdditionalInfoDealButtonModule
import com.ig.android.core.dealing.marketinfo.kid.di.KeyInformationDocumentsModule
import com.ig.android.core.dealing.marketinfo.di.MarketInfoModule
import com.ig.android.core.dealing.marketdata.di.MarketDataModule
import com.ig.android.core.dealing.widget.signal.NoSignalsModule
import com.ig.android.core.dealing.di.NonDelayedMarketModule
import com.ig.android.core.dealing.di.EmptyDealListenerModule
import com.ig.android.core.dealing.di.DealingTabsModule
import com.ig.android.core.dealing.di.DealModule
import com.ig.android.core.dealing.deal.mtf.standalone.StandaloneAlertStreamsModule
import dagger.Subcomponent
import com.ig.android.core.dealing.di.AlertInjector
import com.ig.android.core.dealing.di.DealScope
import com.ig.android.core.dealing.di.DealingTabsInjector
import com.ig.android.core.dealing.di.MarketInfoInjector
import com.ig.android.core.dealing.di.ShareDealingMarketDetailsInjector

/**
 * Unlike PositionAwareMarketComponent, this list has no PositionAwareMarketModule or
 * DealerStreamsModule, and position details come from EmptyPositionDetailsStreamModule instead of
 * from a dealer.
 */
@DealScope
@Subcomponent(modules = [StandaloneAlertStreamsModule::class, DealModule::class, ShareDealingMarketModule::class, DealingTabsModule::class, EmptyDealListenerModule::class, NonDelayedMarketModule::class, NoSignalsModule::class, MarketDataModule::class, MarketInfoModule::class, KeyInformationDocumentsModule::class, BidOfferPriceDealButtonModule::class, NoAdditionalInfoDealButtonModule::class, EmptyPositionDetailsStreamModule::class])
interface ShareDealingMarketComponent : DealingTabsInjector, AlertInjector,
        ShareDealingMarketDetailsInjector, MarketInfoInjector
