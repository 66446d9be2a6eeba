/*
 * Supplies the annual KYC form's bindings: the device data factory and the presenter as the form's
 * event listener.
 */
package com.zenmeria.onboarding.annualkyc.di

import com.zenmeria.onboarding.annualkyc.presentation.AnnualKYCEventListener
import com.zenmeria.onboarding.annualkyc.presentation.AnnualKYCFormPresenter
import com.zenmeria.onboarding.pendingrequirements.AppDeviceDataFactory
import com.zenmeria.onboarding.web.AppDeviceData
import com.zenmeria.onboarding.web.InteropDataFactory
import dagger.Module
import dagger.Provides

@Module
class AnnualKycModule {

    /**
     * Returns the injected AppDeviceDataFactory, typed as the generic InteropDataFactory for code
     * that asks for that interface.
     */
    @Provides
    fun provideInteropDataFactory(appDeviceDataFactory: AppDeviceDataFactory): InteropDataFactory<AppDeviceData> = appDeviceDataFactory

    /**
     * The form presenter receives the form's events.
     */
    @Provides
    fun provideInteropListener(presenter: AnnualKYCFormPresenter): AnnualKYCEventListener = presenter
}
