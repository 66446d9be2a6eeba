/*
 * Holds the Dagger bindings shared by the create, resume and upgrade subcomponents. It builds the
 * account API from the session-unaware service factory and binds two interfaces. Form events go to
 * CreateAccountFormPresenter and interop calls go to ApplicationFormInteropListener, so either
 * concrete class can change without touching consumers.
 */
package com.zenmeria.onboarding.createaccount.di

import com.ig.android.core.base.SessionUnawareClient
import com.ig.android.core.commons.api.ServiceFactory
import com.zenmeria.onboarding.createaccount.gateway.CreateAccountApi
import com.zenmeria.onboarding.createaccount.model.ApplicationFormEventListener
import com.zenmeria.onboarding.createaccount.model.ApplicationFormInteropListener
import com.zenmeria.onboarding.createaccount.presentation.CreateAccountFormPresenter
import com.zenmeria.onboarding.web.InteropListener
import dagger.Module
import dagger.Provides

@Module
class CommonCreateAccountModule {

    /**
     * Scoped to CreateAccountScope, so each subcomponent instance creates the API service once and
     * reuses it.
     */
    @CreateAccountScope
    @Provides
    internal fun provideCreateAccountApi(@SessionUnawareClient serviceFactory: ServiceFactory): CreateAccountApi =
            serviceFactory.createService(CreateAccountApi::class.java)

    /**
     * Anyone asking for ApplicationFormEventListener receives the presenter itself, so both names
     * refer to one object within an injection.
     */
    @Provides
    fun provideApplicationFormEventListener(createAccountFormPresenter: CreateAccountFormPresenter): ApplicationFormEventListener =
            createAccountFormPresenter

    @Provides
    fun provideInteropListener(applicationFormInteropListener: ApplicationFormInteropListener): InteropListener =
            applicationFormInteropListener
}
