package com.ig.android.core.dealing.di.orders

import com.ig.android.core.dealing.di.DealScope
import com.ig.android.core.dealing.di.DealingTabsInjector
import com.ig.android.core.dealing.di.OrderInjector

/**
 * Minimal order graph: tabs plus order injection.
 */
@DealScope
interface OrderComponent : DealingTabsInjector, OrderInjector
