/*
 * Dagger subcomponent for a position screen keyed by one deal id. IndividualPositionDealerModule,
 * built with the deal id, epic and mode, is its dealer module. The other modules add closing and
 * editing (individual and common variants), creation of positions, orders and knockout positions,
 * signals, market data and info, and alert streams. IndividualPositionComponentHolder builds it
 * with that module and a DealModule for the epic.
 */
package com.ig.android.core.dealing.di.positions

import com.ig.android.core.dealing.alerts.di.DealerAwareAlertStreamsModule
import com.ig.android.core.dealing.marketinfo.kid.di.KeyInformationDocumentsModule
import com.ig.android.core.dealing.marketinfo.di.MarketInfoModule
import com.ig.android.core.dealing.marketdata.di.MarketDataModule
import com.ig.android.core.dealing.di.SignalInfoModule
import com.ig.android.core.dealing.di.CreateKnockoutPositionModule
import com.ig.android.core.dealing.di.CreateOrderModule
import com.ig.android.core.dealing.di.CreatePositionModule
import com.ig.android.core.dealing.di.CommonEditPositionModule
import com.ig.android.core.dealing.di.CommonClosePositionModule
import com.ig.android.core.dealing.di.IndividualEditPositionModule
import com.ig.android.core.dealing.di.IndividualClosePositionModule
import com.ig.android.core.dealing.di.DelayedMarketModule
import com.ig.android.core.dealing.di.DealingListenerModule
import com.ig.android.core.dealing.di.DealingTabsModule
import com.ig.android.core.dealing.di.markets.DealerStreamsModule
import com.ig.android.core.dealing.di.DealModule
import dagger.Subcomponent
import com.ig.android.core.dealing.di.CreateKnockoutPositionInjector
import com.ig.android.core.dealing.di.DealScope
import com.ig.android.core.dealing.di.DealingTabsInjector
import com.ig.android.core.dealing.di.MarketDetailsInjector
import com.ig.android.core.dealing.di.PositionDetailsInjector
import com.ig.android.core.dealing.di.PositionInjector

/**
 * DealScope bindings exist once per component instance. The component omits
 * BuySellPositionDetailsModule and QuickFxInjector, which AggregatedPositionComponent has, so any
 * target injected here that needs the buy/sell qualified details fails Dagger's compile-time
 * check.
 */
@DealScope
@Subcomponent(modules = [IndividualPositionDealerModule::class, DealModule::class, DealerStreamsModule::class, DealingTabsModule::class, DealingListenerModule::class, DelayedMarketModule::class, IndividualClosePositionModule::class, IndividualEditPositionModule::class, CommonClosePositionModule::class, CommonEditPositionModule::class, CreatePositionModule::class, CreateOrderModule::class, CreateKnockoutPositionModule::class, SignalInfoModule::class, MarketDataModule::class, MarketInfoModule::class, KeyInformationDocumentsModule::class, PositionDetailsModule::class, DealerAwareAlertStreamsModule::class])
interface IndividualPositionComponent: DealingTabsInjector, PositionInjector, PositionDetailsInjector,
    MarketDetailsInjector, CreateKnockoutPositionInjector
