/*
 * Binds the Mode given at component creation, once per @DealScope component.
 */
package com.ig.android.core.dealing.di.markets

import dagger.Module
import com.ig.android.core.dealing.deal.tabs.Mode
import com.ig.android.core.dealing.di.DealScope
import dagger.Provides

@Module
class MarketDealerModule(private val mode: Mode) {
    @Provides
    @DealScope
    fun provideMode() = mode
}
