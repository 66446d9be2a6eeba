package com.ig.android.core.dealing.di.positions

import com.ig.android.core.dealing.di.CreateKnockoutPositionInjector
import com.ig.android.core.dealing.di.DealScope
import com.ig.android.core.dealing.di.DealingTabsInjector
import com.ig.android.core.dealing.di.MarketDetailsInjector
import com.ig.android.core.dealing.di.PositionDetailsInjector
import com.ig.android.core.dealing.di.PositionInjector
import com.ig.android.core.dealing.di.QuickFxInjector

/**
 * Deal-scoped component for an aggregated position, adding knockout creation and quick FX to the
 * position screens.
 */
@DealScope
interface AggregatedPositionComponent: DealingTabsInjector, PositionInjector, PositionDetailsInjector, MarketDetailsInjector, CreateKnockoutPositionInjector,
    QuickFxInjector
