package com.ig.android.core.dealing.di.positions

import com.ig.android.core.dealing.di.CreateKnockoutPositionInjector
import com.ig.android.core.dealing.di.DealScope
import com.ig.android.core.dealing.di.DealingTabsInjector
import com.ig.android.core.dealing.di.MarketDetailsInjector
import com.ig.android.core.dealing.di.PositionDetailsInjector
import com.ig.android.core.dealing.di.PositionInjector

/**
 * Deal-scoped component for a single position; unlike the aggregated one it has no quick FX
 * injector.
 */
@DealScope
interface IndividualPositionComponent: DealingTabsInjector, PositionInjector, PositionDetailsInjector,
    MarketDetailsInjector, CreateKnockoutPositionInjector
