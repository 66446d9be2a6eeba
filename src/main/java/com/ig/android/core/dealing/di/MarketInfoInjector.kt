/*
 * Member injection entry point for MarketInfoFragment, which MarketInjector inherits.
 */
package com.ig.android.core.dealing.di

import com.ig.android.core.dealing.marketinfo.presentation.MarketInfoFragment

interface MarketInfoInjector {

    fun inject(marketInfoFragment: MarketInfoFragment)
}
