package com.ig.android.core.dealing.di.orders

import com.ig.android.core.dealing.di.DealScope
import com.ig.android.core.dealing.di.DealingTabsInjector
import com.ig.android.core.dealing.di.OrderInjector
import com.ig.android.core.dealing.di.QuickFxInjector

/**
 * Deal-scoped component for an order tied to an aggregated position, injecting the tabs, order and
 * quick FX screens.
 */
@DealScope
interface PositionAwareOrderComponent: DealingTabsInjector, OrderInjector, QuickFxInjector
