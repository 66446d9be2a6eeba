/*
 * Builds the username lookup API from the session-unaware service factory; the provider is
 * unscoped, so the factory is asked again for every injection.
 */
package com.ig.android.core.session.di

import com.ig.android.core.base.SessionUnawareClient
import com.ig.android.core.commons.api.ServiceFactory
import com.ig.android.core.session.gateway.UsernameLookupApi
import dagger.Module
import dagger.Provides

@Module
class UsernameLookupApiModule {
    @Provides
    fun provideUsernameLookupApi(@SessionUnawareClient serviceFactory: ServiceFactory) =
            serviceFactory.createService(UsernameLookupApi::class.java)
}
