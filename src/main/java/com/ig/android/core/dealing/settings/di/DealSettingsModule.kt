/*
 * Dagger module that builds the DealPreferencesApi implementation from the ServiceFactory
 * qualified by SessionAwareClient. With no scope annotation, each injection asks the factory
 * again.
 */
package com.ig.android.core.dealing.settings.di

import com.ig.android.core.base.SessionAwareClient
import com.ig.android.core.commons.api.ServiceFactory
import com.ig.android.core.dealing.settings.network.gateway.DealPreferencesApi
import dagger.Module
import dagger.Provides

@Module
class DealSettingsModule {

    @Provides
    fun provideDealPreferencesApi(@SessionAwareClient serviceFactory: ServiceFactory): DealPreferencesApi {
        return serviceFactory.createService(DealPreferencesApi::class.java)
    }

}
