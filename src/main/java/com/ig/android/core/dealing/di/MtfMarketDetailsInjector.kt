package com.ig.android.core.dealing.di

import com.ig.android.core.dealing.deal.mtf.details.MtfMarketDetailsFragment

/**
 * Contains entry points for MTF market details specific components.
 */
interface MtfMarketDetailsInjector : ChartInjector {

    /**
     * Injects MTF market details.
     */
    fun injectMtfMarketDetailsFragment(mtfMarketDetailsFragment: MtfMarketDetailsFragment)
}
