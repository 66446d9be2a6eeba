package com.ig.android.core.dealing.di.orders

import com.ig.android.core.dealing.di.AlertInjector
import com.ig.android.core.dealing.di.ChartInjector
import com.ig.android.core.dealing.di.DealScope
import com.ig.android.core.dealing.di.DealingTabsInjector
import com.ig.android.core.dealing.di.MarketInfoInjector

/**
 * Deal-scoped component for share dealing orders, covering tabs, market info, alerts and charts.
 */
@DealScope
interface ShareDealingOrderComponent : DealingTabsInjector, MarketInfoInjector, AlertInjector, ChartInjector
