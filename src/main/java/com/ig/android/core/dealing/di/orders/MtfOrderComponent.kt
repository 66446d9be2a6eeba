/*
 * Declares the deal-scoped Dagger subcomponent for an existing MTF order, identified by the epic
 * and deal id that MtfOrderComponentHolder passes in.
 */
package com.ig.android.core.dealing.di.orders

import com.ig.android.core.dealing.deal.mtf.deal.info.TurboInfoModule
import com.ig.android.core.dealing.di.NonDelayedMarketModule
import com.ig.android.core.dealing.di.DealingListenerModule
import com.ig.android.core.dealing.di.MtfModifyOrderModule
import com.ig.android.core.dealing.di.markets.MtfDealModule
import com.ig.android.core.dealing.deal.mtf.di.MtfRatesModule
import dagger.Subcomponent
import com.ig.android.core.dealing.deal.sliding.SliderInjector
import com.ig.android.core.dealing.di.DealScope
import com.ig.android.core.dealing.di.DealTicketAvailabilityInjector
import com.ig.android.core.dealing.di.DealingEventsInjector
import com.ig.android.core.dealing.di.DealingStateInjector
import com.ig.android.core.dealing.di.MtfOrderInjector

/**
 * MtfOrderDealerModule, MtfRatesModule and MtfDealModule take constructor arguments, so the
 * parent's mtfOrderComponent method receives instances of all three. The holder does not pass in
 * the other modules.
 */
@DealScope
@Subcomponent(modules = [MtfOrderDealerModule::class, MtfRatesModule::class, MtfDealModule::class, MtfModifyOrderModule::class, DealingListenerModule::class, NonDelayedMarketModule::class, TurboInfoModule::class])
interface MtfOrderComponent : SliderInjector, MtfOrderInjector, DealingEventsInjector,
        DealingStateInjector, DealTicketAvailabilityInjector
