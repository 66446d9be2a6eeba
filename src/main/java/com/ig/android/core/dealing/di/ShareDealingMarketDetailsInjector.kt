package com.ig.android.core.dealing.di

import com.ig.android.core.dealing.deal.marketdetails.stockbroking.StockbrokingMarketDetailsFragment

/**
 * Interface needed to inject the stockbroking market details screen
 */
interface ShareDealingMarketDetailsInjector : ChartInjector {
    /**
     * Injects into [StockbrokingMarketDetailsFragment].
     */
    fun inject(fragment: StockbrokingMarketDetailsFragment)
}
