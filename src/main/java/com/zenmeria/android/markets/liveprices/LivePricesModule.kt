/*
 * Dagger module that builds the live prices API from the service factory marked
 * SessionUnawareClient.
 */
package com.zenmeria.android.markets.liveprices

import com.ig.android.core.base.SessionUnawareClient
import com.ig.android.core.commons.api.ServiceFactory
import dagger.Module
import dagger.Provides

@Module
class LivePricesModule {

    @Provides
    fun provideApi(@SessionUnawareClient serviceFactory: ServiceFactory): LivePricesMarketListApi =
        serviceFactory.createService(LivePricesMarketListApi::class.java)
}
