/*
 * Supplies the news API to the news subcomponent, created by the service factory that carries the
 * session-aware qualifier.
 */
package com.zenmeria.android.news.di

import com.ig.android.core.base.SessionAwareClient
import com.ig.android.core.commons.api.ServiceFactory
import com.zenmeria.android.news.NewsApi
import dagger.Module
import dagger.Provides

@Module
class NewsModule {

    @Provides
    fun provideNewsApi(@SessionAwareClient serviceFactory: ServiceFactory) : NewsApi =
            serviceFactory.createService(NewsApi::class.java)

}
