/*
 * Dagger subcomponent for creating orders on an MTF instrument, built per activity by
 * MtfCreateOrderComponentHolder with the instrument epic passed into MtfMarketDealerModule,
 * MtfRatesModule and MtfDealModule. It uses NonDelayedMarketModule where MarketComponent uses
 * DelayedMarketModule, and its @DealScope bindings exist once per component.
 */
package com.ig.android.core.dealing.di.markets

import com.ig.android.core.dealing.deal.mtf.deal.info.TurboInfoModule
import com.ig.android.core.dealing.di.NonDelayedMarketModule
import com.ig.android.core.dealing.di.DealingListenerModule
import com.ig.android.core.dealing.di.MtfCreateOrderModule
import com.ig.android.core.dealing.deal.mtf.di.MtfRatesModule
import dagger.Subcomponent
import com.ig.android.core.dealing.deal.sliding.SliderInjector
import com.ig.android.core.dealing.di.DealScope
import com.ig.android.core.dealing.di.DealingEventsInjector
import com.ig.android.core.dealing.di.DealingStateInjector
import com.ig.android.core.dealing.di.MtfCreateOrderInjector

@DealScope
@Subcomponent(modules = [MtfMarketDealerModule::class, MtfRatesModule::class, MtfDealModule::class, MtfCreateOrderModule::class, DealingListenerModule::class, NonDelayedMarketModule::class, TurboInfoModule::class])
interface MtfCreateOrderComponent : SliderInjector, DealingEventsInjector, DealingStateInjector, MtfCreateOrderInjector
