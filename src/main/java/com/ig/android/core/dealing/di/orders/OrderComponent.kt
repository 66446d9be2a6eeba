/*
 * Declares the deal-scoped Dagger subcomponent for a plain order ticket, used when no aggregation
 * key is found and the account is not stockbroking. OrderComponentHolder builds OrderDealerModule
 * and DealModule from the deal id and epic. Most of the other modules are shared with
 * PositionAwareMarketComponent. This list adds EditOrderModule and takes position details from
 * EmptyPositionDetailsStreamModule.
 */
package com.ig.android.core.dealing.di.orders

import com.ig.android.core.dealing.di.markets.EmptyPositionDetailsStreamModule
import com.ig.android.core.dealing.alerts.di.DealerAwareAlertStreamsModule
import com.ig.android.core.dealing.marketinfo.kid.di.KeyInformationDocumentsModule
import com.ig.android.core.dealing.marketinfo.di.MarketInfoModule
import com.ig.android.core.dealing.marketdata.di.MarketDataModule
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

/**
 * Dagger fails the build if two of these modules bind the same type, so check the shared modules
 * before adding one.
 */
@DealScope
@Subcomponent(modules = [OrderDealerModule::class, DealModule::class, DealerStreamsModule::class, DealingTabsModule::class, DealingListenerModule::class, DelayedMarketModule::class, EditOrderModule::class, CreatePositionModule::class, CreateOrderModule::class, SignalInfoModule::class, MarketDataModule::class, MarketInfoModule::class, KeyInformationDocumentsModule::class, DealerAwareAlertStreamsModule::class, EmptyPositionDetailsStreamModule::class])
interface OrderComponent : DealingTabsInjector, OrderInjector
