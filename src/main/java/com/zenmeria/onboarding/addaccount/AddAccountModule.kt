package com.zenmeria.onboarding.addaccount

import com.zenmeria.onboarding.pendingrequirements.AppDeviceDataFactory
import com.zenmeria.onboarding.web.AppDeviceData
import com.zenmeria.onboarding.web.CstRequired
import com.zenmeria.onboarding.web.InteropDataFactory
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module(includes = [AddAccountModule.Bindings::class])
class AddAccountModule {

    /**
     * An account is added to a logged-in client, so the form waits for the session.
     */
    @Provides
    @CstRequired
    fun provideIsCstRequired(): Boolean = true

    @Module
    interface Bindings {
        /**
         * The form presenter receives the form's events.
         */
        @Binds
        fun bindEventListener(presenter: AddAccountPresenter): AddAccountEventListener

        @Binds
        fun bindInteropDataFactory(factory: AppDeviceDataFactory): InteropDataFactory<AppDeviceData>
    }
}
