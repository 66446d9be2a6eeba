/*
 * Dagger subcomponent for an order deal screen that also exposes aggregated position streams.
 * PositionAwareOrderDealerModule supplies both the order dealer and the aggregated position
 * dealer. The other modules build on them: tabs, listeners, order editing, position and order
 * creation, buy/sell position details, market data, market info and alert streams.
 * PositionAwareOrderComponentHolder creates it with that dealer module and a DealModule for the
 * epic.
 */
package com.ig.android.core.dealing.di.orders

import com.ig.android.core.dealing.di.positions.PositionDetailsModule
import com.ig.android.core.dealing.alerts.di.DealerAwareAlertStreamsModule
import com.ig.android.core.dealing.marketinfo.kid.di.KeyInformationDocumentsModule
import com.ig.android.core.dealing.marketinfo.di.MarketInfoModule
import com.ig.android.core.dealing.marketdata.di.MarketDataModule
import com.ig.android.core.dealing.di.positions.BuySellPositionDetailsModule
import com.ig.android.core.dealing.di.SignalInfoModule
import com.ig.android.core.dealing.di.CreateOrderModule
import com.ig.android.core.dealing.di.CreatePositionModule
import com.ig.android.core.dealing.di.EditOrderModule
import com.ig.android.core.dealing.di.DelayedMarketModule
import com.ig.android.core.dealing.di.DealingListenerModule
import com.ig.android.core.dealing.di.DealingTabsModule
import com.ig.android.core.dealing.di.markets.DealerStreamsModule
import com.ig.android.core.dealing.di.DealModule
import dagger.Subcomponent
import com.ig.android.core.dealing.di.DealScope
import com.ig.android.core.dealing.di.DealingTabsInjector
import com.ig.android.core.dealing.di.OrderInjector
import com.ig.android.core.dealing.di.QuickFxInjector

/**
 * DealScope bindings exist once per component instance. BuySellPositionDetailsModule relies on the
 * AggregatedPositionDealer that PositionAwareOrderDealerModule provides.
 */
@DealScope
@Subcomponent(modules = [PositionAwareOrderDealerModule::class, DealModule::class, DealerStreamsModule::class, DealingTabsModule::class, DealingListenerModule::class, DelayedMarketModule::class, EditOrderModule::class, CreatePositionModule::class, CreateOrderModule::class, SignalInfoModule::class, BuySellPositionDetailsModule::class, MarketDataModule::class, MarketInfoModule::class, KeyInformationDocumentsModule::class, PositionDetailsModule::class, DealerAwareAlertStreamsModule::class])
interface PositionAwareOrderComponent: DealingTabsInjector, OrderInjector, QuickFxInjector
