/*
 * Dagger module that supplies KeyInformationDocumentsApi from the @SessionAwareClient
 * ServiceFactory; KeyInformationDocumentsRepository receives this instance through its injected
 * constructor.
 */
package com.ig.android.core.dealing.marketinfo.kid.di

import com.ig.android.core.base.SessionAwareClient
import com.ig.android.core.commons.api.ServiceFactory
import com.ig.android.core.dealing.marketinfo.kid.network.gateway.KeyInformationDocumentsApi
import dagger.Module
import dagger.Provides

@Module
class KeyInformationDocumentsModule {

    @Provides
    fun provideKeyInformationDocumentsApi(
        @SessionAwareClient serviceFactory: ServiceFactory
    ): KeyInformationDocumentsApi {
        return serviceFactory.createService(KeyInformationDocumentsApi::class.java)
    }
}
