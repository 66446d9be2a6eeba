package com.ig.android.core.dealing.di.markets

import com.ig.android.core.dealing.di.AlertInjector
import com.ig.android.core.dealing.di.DealScope
import com.ig.android.core.dealing.di.DealingTabsInjector
import com.ig.android.core.dealing.di.MarketInfoInjector
import com.ig.android.core.dealing.di.ShareDealingMarketDetailsInjector

/**
 * Graph for stockbroking markets: tabs, alerts, details and market info, with no dealer injectors.
 */
@DealScope
interface ShareDealingMarketComponent : DealingTabsInjector, AlertInjector,
        ShareDealingMarketDetailsInjector, MarketInfoInjector
