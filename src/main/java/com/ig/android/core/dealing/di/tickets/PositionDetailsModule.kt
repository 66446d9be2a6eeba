/*
 * Tells Dagger to use the position details version wherever a MarketStatisticsInteractor is
 * requested.
 */
package com.ig.android.core.dealing.di.tickets

import dagger.Module
import com.ig.android.core.dealing.widget.marketstatistics.MarketStatisticsInteractor
import com.ig.android.core.dealing.widget.marketstatistics.PositionDetailsMarketStatisticsInteractor

import dagger.Provides

@Module
class PositionDetailsModule {

    @Provides
    fun provideMarketStatisticsInteractor(interactor: PositionDetailsMarketStatisticsInteractor): MarketStatisticsInteractor {
        return interactor
    }
}
