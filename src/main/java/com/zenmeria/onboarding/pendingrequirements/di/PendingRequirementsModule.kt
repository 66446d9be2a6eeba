/*
 * Dagger bindings for pending requirements: the fulfil-listener interface is satisfied by the
 * continuation storage object, and the API service is built from the session-aware service factory
 * and kept for the application scope.
 */
package com.zenmeria.onboarding.pendingrequirements.di

import com.ig.android.core.base.ApplicationScope
import com.ig.android.core.base.SessionAwareClient
import com.ig.android.core.commons.api.ServiceFactory
import com.zenmeria.onboarding.pendingrequirements.PendingRequirementFulfillListener
import com.zenmeria.onboarding.pendingrequirements.PendingRequirementsContinuationStorage
import com.zenmeria.onboarding.pendingrequirements.gateway.PendingRequirementsApi

import dagger.Module
import dagger.Provides

@Module
class PendingRequirementsModule {

    /**
     * Unscoped, so whether callers share one storage instance depends on how
     * PendingRequirementsContinuationStorage itself is bound; fulfil callbacks go to whatever
     * storage object is injected here.
     */
    @Provides
    fun providePendingRequirementFulfillListener(pendingRequirementsContinuationStorage: PendingRequirementsContinuationStorage) :
            PendingRequirementFulfillListener = pendingRequirementsContinuationStorage

    @ApplicationScope
    @Provides
    fun providePendingRequirementsApi(@SessionAwareClient serviceFactory: ServiceFactory): PendingRequirementsApi {
        return serviceFactory.createService(PendingRequirementsApi::class.java)
    }
}
