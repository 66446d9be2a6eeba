/*
 * Dagger module that builds MarketDataApi from the ServiceFactory qualified with
 * SessionAwareClient.
 */
package com.ig.android.core.dealing.marketdata.di

import com.ig.android.core.base.SessionAwareClient
import com.ig.android.core.commons.api.ServiceFactory
import com.ig.android.core.dealing.marketdata.network.MarketDataApi

import dagger.Module
import dagger.Provides

@Module
class MarketDataModule {

    /**
     * Has no scope annotation, so each injection request calls createService again.
     */
    @Provides
    fun provideMarketDataApi(@SessionAwareClient serviceFactory: ServiceFactory): MarketDataApi =
        serviceFactory.createService(MarketDataApi::class.java)
}
