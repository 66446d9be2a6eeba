/*
 * Adds member injection for two tab fragments on top of the entry points in DealingInjector.
 */
package com.ig.android.core.dealing.di

import com.ig.android.core.dealing.deal.tabs.DealingStatusFragment
import com.ig.android.core.dealing.deal.tabs.MarketDataAwareWrapperFragment

interface DealingStateInjector : DealingInjector {
    fun inject(fragment: MarketDataAwareWrapperFragment)
    fun inject(fragment: DealingStatusFragment)
}
