package com.ig.android.core.dealing.di.markets

import com.ig.android.core.dealing.deal.sliding.SliderInjector
import com.ig.android.core.dealing.di.CreateKnockoutPositionInjector
import com.ig.android.core.dealing.di.DealScope
import com.ig.android.core.dealing.di.DealingTabsInjector
import com.ig.android.core.dealing.di.KnockoutMarketDetailsInjector
import com.ig.android.core.dealing.di.MarketDetailsInjector
import com.ig.android.core.dealing.di.MarketInjector
import com.ig.android.core.dealing.di.QuickFxInjector

/**
 * One deal-scoped graph that serves every screen of a market where positions are aggregated,
 * including knockout, slider and quick FX screens.
 */
@DealScope
interface PositionAwareMarketComponent : DealingTabsInjector, MarketInjector, MarketDetailsInjector,
        KnockoutMarketDetailsInjector, SliderInjector, CreateKnockoutPositionInjector, QuickFxInjector
