/*
 * Binds Mode to a regular market of MarketType.REGULAR for share dealing. The binding is unscoped,
 * so each request constructs a new value.
 */
package com.ig.android.core.dealing.di.markets

import dagger.Module
import com.ig.android.core.dealing.data.MarketType
import com.ig.android.core.dealing.deal.tabs.Mode
import dagger.Provides

@Module
class ShareDealingMarketModule {

    @Provides
    fun provideMode(): Mode = Mode.Market.Regular(MarketType.REGULAR)

}
