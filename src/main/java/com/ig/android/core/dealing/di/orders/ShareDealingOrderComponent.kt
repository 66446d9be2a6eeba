/*
 * Dagger subcomponent for a share-dealing order ticket with no dealer module.
 * StandaloneAlertStreamsModule, built with the epic by ShareDealingOrderComponentHolder, is its
 * only module with constructor arguments, and ShareDealingOrderModule supplies Mode.Order. Further
 * modules cover tabs, market data and info, key information documents and bid/offer deal buttons.
 */
package com.ig.android.core.dealing.di.orders

import com.ig.android.core.dealing.di.markets.EmptyPositionDetailsStreamModule
import com.ig.android.core.dealing.di.tickets.BidOfferPriceDealButtonModule
import com.ig.android.core.dealing.di.tickets.NoAdditionalInfoDealButtonModule
import com.ig.android.core.dealing.marketinfo.kid.di.KeyInformationDocumentsModule
import com.ig.android.core.dealing.marketinfo.di.MarketInfoModule
import com.ig.android.core.dealing.marketdata.di.MarketDataModule
import com.ig.android.core.dealing.widget.signal.NoSignalsModule
import com.ig.android.core.dealing.di.NonDelayedMarketModule
import com.ig.android.core.dealing.di.EmptyDealListenerModule
import com.ig.android.core.dealing.di.DealingTabsModule
import com.ig.android.core.dealing.deal.mtf.standalone.StandaloneAlertStreamsModule
import dagger.Subcomponent
import com.ig.android.core.dealing.di.AlertInjector
import com.ig.android.core.dealing.di.ChartInjector
import com.ig.android.core.dealing.di.DealScope
import com.ig.android.core.dealing.di.DealingTabsInjector
import com.ig.android.core.dealing.di.MarketInfoInjector

/**
 * Targets are injected through the DealingTabs, MarketInfo, Alert and Chart injector interfaces;
 * no order or position injector is exposed.
 */
@DealScope
@Subcomponent(modules = [StandaloneAlertStreamsModule::class, ShareDealingOrderModule::class, DealingTabsModule::class, EmptyDealListenerModule::class, NonDelayedMarketModule::class, NoSignalsModule::class, MarketDataModule::class, MarketInfoModule::class, KeyInformationDocumentsModule::class, BidOfferPriceDealButtonModule::class, NoAdditionalInfoDealButtonModule::class, EmptyPositionDetailsStreamModule::class])
interface ShareDealingOrderComponent : DealingTabsInjector, MarketInfoInjector, AlertInjector, ChartInjector
