/*
 * Supplies FeedbackApi from the ServiceFactory qualified by SessionAwareClient; the binding has no
 * scope, so Dagger calls createService for each request.
 */
package com.zenmeria.onboarding.communityandsupport.feedback.di

import com.ig.android.core.base.SessionAwareClient
import com.ig.android.core.commons.api.ServiceFactory
import com.zenmeria.onboarding.communityandsupport.feedback.FeedbackApi
import dagger.Module
import dagger.Provides

@Module
class FeedbackModule {

    @Provides
    fun provideFeedbackApi(@SessionAwareClient serviceFactory: ServiceFactory): FeedbackApi =
        serviceFactory.createService(FeedbackApi::class.java)
}
