/*
 * Dagger module providing CustomerAgreementsApi, created by the ServiceFactory qualified with
 * @SessionAwareClient rather than any other factory.
 */
package com.zenmeria.onboarding.customeragreements.di

import com.ig.android.core.base.SessionAwareClient
import com.ig.android.core.commons.api.ServiceFactory
import com.zenmeria.onboarding.customeragreements.network.gateway.CustomerAgreementsApi
import dagger.Module
import dagger.Provides

@Module
class CustomerAgreementsModule {
    @Provides
    fun provideCustomerAgreementsApi(@SessionAwareClient serviceFactory: ServiceFactory): CustomerAgreementsApi =
            serviceFactory.createService(CustomerAgreementsApi::class.java)
}
