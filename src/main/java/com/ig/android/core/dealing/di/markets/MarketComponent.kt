package com.ig.android.core.dealing.di.markets

import com.ig.android.core.dealing.deal.sliding.SliderInjector
import com.ig.android.core.dealing.di.CreateKnockoutPositionInjector
import com.ig.android.core.dealing.di.DealScope
import com.ig.android.core.dealing.di.DealingTabsInjector
import com.ig.android.core.dealing.di.KnockoutMarketDetailsInjector
import com.ig.android.core.dealing.di.MarketDetailsInjector
import com.ig.android.core.dealing.di.MarketInjector

/**
 * Dealing component for a single market epic. Living in DealScope, its scoped bindings such as the
 * dealer and mode exist once per component.
 */
@DealScope
interface MarketComponent :
    DealingTabsInjector,
    MarketInjector,
    MarketDetailsInjector,
    KnockoutMarketDetailsInjector,
    SliderInjector,
    CreateKnockoutPositionInjector
