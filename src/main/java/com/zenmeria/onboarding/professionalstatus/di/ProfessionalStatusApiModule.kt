/*
 * Creates the eligibility API from the session-aware ServiceFactory; because the binding is
 * unscoped, every injection calls createService again.
 */
package com.zenmeria.onboarding.professionalstatus.di

import com.ig.android.core.base.SessionAwareClient
import com.ig.android.core.commons.api.ServiceFactory
import com.zenmeria.onboarding.professionalstatus.gateway.ProfessionalStatusUpgradeApi
import dagger.Module
import dagger.Provides

@Module
class ProfessionalStatusApiModule {

    @Provides
    fun provideProfessionalStatusUpgradeApi(@SessionAwareClient serviceFactory: ServiceFactory): ProfessionalStatusUpgradeApi =
        serviceFactory.createService(ProfessionalStatusUpgradeApi::class.java)
}
