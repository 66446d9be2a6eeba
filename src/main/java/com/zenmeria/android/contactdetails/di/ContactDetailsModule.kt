/*
 * Dagger module that exposes the provider class under the ContactDetailsProvider interface. It
 * also builds the contact details API from the service factory marked as session-unaware, so
 * contact data can be requested without a session.
 */
package com.zenmeria.android.contactdetails.di

import com.ig.android.core.base.ContactDetailsProvider
import com.ig.android.core.base.SessionUnawareClient
import com.ig.android.core.commons.api.ServiceFactory
import com.zenmeria.android.contactdetails.AndroidContactDetailsProvider
import com.zenmeria.android.contactdetails.network.gateway.ContactDetailsApi

import dagger.Module
import dagger.Provides

@Module
class ContactDetailsModule {
    @Provides
    fun provideContactDetailsProvider(provider: AndroidContactDetailsProvider): ContactDetailsProvider {
        return provider
    }

    @Provides
    fun provideContactDetailsApi(@SessionUnawareClient serviceFactory: ServiceFactory): ContactDetailsApi {
        return serviceFactory.createService(ContactDetailsApi::class.java)
    }
}
