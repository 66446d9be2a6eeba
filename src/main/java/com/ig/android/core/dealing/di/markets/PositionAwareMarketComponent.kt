/*
 * Declares the deal-scoped Dagger subcomponent for a market screen whose dealer tracks an
 * aggregated position. Its module list supplies the bindings. The component is handed out through
 * the injector interfaces it extends, so a screen that needs only one of those interfaces can be
 * given this component. The holder in this package builds the graph and passes in the two modules
 * that need constructor arguments.
 */
package com.ig.android.core.dealing.di.markets

import com.ig.android.core.dealing.di.positions.PositionDetailsModule
import com.ig.android.core.dealing.alerts.di.DealerAwareAlertStreamsModule
import com.ig.android.core.dealing.marketinfo.kid.di.KeyInformationDocumentsModule
import com.ig.android.core.dealing.marketinfo.di.MarketInfoModule
import com.ig.android.core.dealing.marketdata.di.MarketDataModule
import com.ig.android.core.dealing.di.positions.BuySellPositionDetailsModule
import com.ig.android.core.dealing.di.SignalInfoModule
import com.ig.android.core.dealing.di.CreateKnockoutPositionModule
import com.ig.android.core.dealing.di.CreateOrderModule
import com.ig.android.core.dealing.di.CreatePositionModule
import com.ig.android.core.dealing.di.DelayedMarketModule
import com.ig.android.core.dealing.di.DealingListenerModule
import com.ig.android.core.dealing.di.DealingTabsModule
import com.ig.android.core.dealing.di.DealModule
import dagger.Subcomponent
import com.ig.android.core.dealing.deal.sliding.SliderInjector
import com.ig.android.core.dealing.di.CreateKnockoutPositionInjector
import com.ig.android.core.dealing.di.DealScope
import com.ig.android.core.dealing.di.DealingTabsInjector
import com.ig.android.core.dealing.di.KnockoutMarketDetailsInjector
import com.ig.android.core.dealing.di.MarketDetailsInjector
import com.ig.android.core.dealing.di.MarketInjector
import com.ig.android.core.dealing.di.QuickFxInjector

/**
 * Each type may be bound in only one of these modules, since Dagger rejects duplicate bindings at
 * compile time. Bindings marked DealScope are created once per component instance and shared by
 * everything it injects.
 */
@DealScope
@Subcomponent(modules = [PositionAwareMarketModule::class, DealModule::class, DealerStreamsModule::class, DealingTabsModule::class, DealingListenerModule::class, DelayedMarketModule::class, CreatePositionModule::class, CreateOrderModule::class, CreateKnockoutPositionModule::class, SignalInfoModule::class, BuySellPositionDetailsModule::class, MarketDataModule::class, MarketInfoModule::class, KeyInformationDocumentsModule::class, PositionDetailsModule::class, DealerAwareAlertStreamsModule::class])
interface PositionAwareMarketComponent : DealingTabsInjector, MarketInjector, MarketDetailsInjector,
        KnockoutMarketDetailsInjector, SliderInjector, CreateKnockoutPositionInjector, QuickFxInjector
