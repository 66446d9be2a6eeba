/*
 * Adds bindings to the upgrade subcomponent: it exposes the form presenter as the event listener
 * and AppDeviceDataFactory as the InteropDataFactory, and it fixes the CstRequired flag.
 */
package com.zenmeria.onboarding.professionalstatus.di

import com.zenmeria.onboarding.pendingrequirements.AppDeviceDataFactory
import com.zenmeria.onboarding.professionalstatus.presentation.ProfessionalStatusUpgradeEventListener
import com.zenmeria.onboarding.professionalstatus.presentation.ProfessionalStatusUpgradeFormPresenter
import com.zenmeria.onboarding.web.AppDeviceData
import com.zenmeria.onboarding.web.CstRequired
import com.zenmeria.onboarding.web.InteropDataFactory
import dagger.Module
import dagger.Provides

@Module
class ProfessionalStatusUpgradeModule {

    /**
     * Requests for the listener interface receive the injected form presenter.
     */
    @Provides
    fun provideProfessionalStatusUpgradeEventListener(presenter: ProfessionalStatusUpgradeFormPresenter):
            ProfessionalStatusUpgradeEventListener = presenter

    @Provides
    fun provideInteropDataFactory(factory: AppDeviceDataFactory): InteropDataFactory<AppDeviceData> = factory

    /**
     * Always true within this subcomponent, whatever the value elsewhere.
     */
    @Provides
    @CstRequired
    fun provideIsCstRequired(): Boolean = true
}
