/*
 * Selects the market-details statistics interactor, so a MarketStatisticsLayout injected here
 * receives a different interactor from one injected by the edit-position component.
 */
package com.ig.android.core.dealing.di.tickets

import com.ig.android.core.dealing.widget.marketstatistics.MarketDetailsMarketStatisticsInteractor
import com.ig.android.core.dealing.widget.marketstatistics.MarketStatisticsInteractor

import dagger.Module
import dagger.Provides

@Module
class MarketDetailsModule {

	@Provides fun provideMarketStatisticsInteractor(interactor: MarketDetailsMarketStatisticsInteractor): MarketStatisticsInteractor = interactor
}
