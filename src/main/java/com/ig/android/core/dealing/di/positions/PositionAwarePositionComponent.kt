package com.ig.android.core.dealing.di.positions

import com.ig.android.core.dealing.di.CreateKnockoutPositionInjector
import com.ig.android.core.dealing.di.DealScope
import com.ig.android.core.dealing.di.DealingTabsInjector
import com.ig.android.core.dealing.di.MarketDetailsInjector
import com.ig.android.core.dealing.di.PositionDetailsInjector
import com.ig.android.core.dealing.di.PositionInjector
import com.ig.android.core.dealing.di.QuickFxInjector

/**
 * One deal-scoped component serves the tabs, position, details, market, knockout and quick FX
 * screens.
 */
@DealScope
interface PositionAwarePositionComponent : DealingTabsInjector,
        PositionInjector,
        PositionDetailsInjector,
        MarketDetailsInjector,
        CreateKnockoutPositionInjector,
        QuickFxInjector
