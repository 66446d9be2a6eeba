/*
 * Supplies HistoryApi, created by the ServiceFactory qualified as SessionAwareClient. Because the
 * binding has no scope, each injection builds a new instance.
 */
package com.ig.android.core.dealing.history.di

import com.ig.android.core.base.SessionAwareClient
import com.ig.android.core.commons.api.ServiceFactory
import com.ig.android.core.dealing.history.gateway.HistoryApi
import dagger.Module
import dagger.Provides

@Module
class HistoryModule {
    @Provides
    fun provideHistoryApi(@SessionAwareClient serviceFactory: ServiceFactory): HistoryApi {
        return serviceFactory.createService(HistoryApi::class.java)
    }
}
