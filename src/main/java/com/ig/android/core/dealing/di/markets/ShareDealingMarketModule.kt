package com.ig.android.core.dealing.di.markets

import com.ig.android.core.dealing.data.MarketType
import com.ig.android.core.dealing.deal.tabs.Mode
import dagger.Provides

class ShareDealingMarketModule {

    @Provides
    fun provideMode(): Mode = Mode.Market.Regular(MarketType.REGULAR)

}
