/*
 * Provides FindMarketsApi to FindMarketsComponent, built by the SessionAwareClient ServiceFactory.
 * The binding is unscoped, so FindMarketsScope does not cache it.
 */
package com.zenmeria.android.markets.di

import com.ig.android.core.base.SessionAwareClient
import com.ig.android.core.commons.api.ServiceFactory
import com.zenmeria.android.markets.network.gateway.FindMarketsApi
import dagger.Module
import dagger.Provides

@Module
class FindMarketsModule {

    @Provides
    fun provideFindMarketsApi(@SessionAwareClient serviceFactory: ServiceFactory): FindMarketsApi =
            serviceFactory.createService(FindMarketsApi::class.java)
}
