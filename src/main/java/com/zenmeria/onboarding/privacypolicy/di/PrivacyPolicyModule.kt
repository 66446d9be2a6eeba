/*
 * Dagger module that builds the PrivacyPolicyApi client by handing its interface to the
 * session-aware ServiceFactory, so calls run through that configured service.
 */
package com.zenmeria.onboarding.privacypolicy.di

import com.ig.android.core.base.SessionAwareClient
import com.ig.android.core.commons.api.ServiceFactory
import com.zenmeria.onboarding.privacypolicy.PrivacyPolicyApi

import dagger.Module
import dagger.Provides

@Module
class PrivacyPolicyModule {

    @Provides
    fun providePrivacyPolicyApi(@SessionAwareClient serviceFactory: ServiceFactory): PrivacyPolicyApi =
            serviceFactory.createService(PrivacyPolicyApi::class.java)

}
