/*
 * A Dagger module that builds the Retrofit news API from the session-aware service factory.
 */
package com.ig.android.core.dealing.news.di

import com.ig.android.core.base.SessionAwareClient
import com.ig.android.core.commons.api.ServiceFactory
import com.ig.android.core.dealing.news.gateway.NewsApi
import dagger.Module
import dagger.Provides

@Module
class NewsModule {

    /**
     * This provider is unscoped, so each injection of NewsApi creates a new service.
     */
    @Provides
    fun provideNewsApi(@SessionAwareClient serviceFactory: ServiceFactory): NewsApi =
        serviceFactory.createService(NewsApi::class.java)
}
