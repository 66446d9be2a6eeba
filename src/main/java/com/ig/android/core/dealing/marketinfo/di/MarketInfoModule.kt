/*
 * Dagger module that supplies MarketInfoApi, built by the ServiceFactory qualified with
 * @SessionAwareClient, so its calls go through that factory's client.
 */
package com.ig.android.core.dealing.marketinfo.di

import com.ig.android.core.base.SessionAwareClient
import com.ig.android.core.commons.api.ServiceFactory
import com.ig.android.core.dealing.marketinfo.network.gateway.MarketInfoApi
import dagger.Module
import dagger.Provides

@Module
class MarketInfoModule {

    @Provides
    fun provideMarketInfoApi(@SessionAwareClient serviceFactory: ServiceFactory): MarketInfoApi {
        return serviceFactory.createService(MarketInfoApi::class.java)
    }
}
