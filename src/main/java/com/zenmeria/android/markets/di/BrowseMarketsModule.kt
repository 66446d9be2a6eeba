/*
 * Dagger module that creates BrowseMarketsApi from the ServiceFactory marked SessionAwareClient.
 * The binding is unscoped, so each injection asks the factory again.
 */
package com.zenmeria.android.markets.di

import com.ig.android.core.base.SessionAwareClient
import com.ig.android.core.commons.api.ServiceFactory
import com.zenmeria.android.markets.network.gateway.BrowseMarketsApi
import dagger.Module
import dagger.Provides

@Module
class BrowseMarketsModule {

    @Provides
    fun provideBrowseMarketsApi(@SessionAwareClient serviceFactory: ServiceFactory): BrowseMarketsApi {
        return serviceFactory.createService(BrowseMarketsApi::class.java)
    }
}
