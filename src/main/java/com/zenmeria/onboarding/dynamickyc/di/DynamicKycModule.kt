/*
 * Supplies the bindings for the dynamic KYC graph. Three API services are created from the
 * session-aware ServiceFactory, and a FileChooserController is scoped to the component.
 * DynamicKycPresenter is exposed under the DynamicKycFlowController type.
 */
package com.zenmeria.onboarding.dynamickyc.di

import com.ig.android.core.base.SessionAwareClient
import com.ig.android.core.commons.api.ServiceFactory
import com.ig.android.core.filechooser.FileChooserController
import com.zenmeria.onboarding.dynamickyc.interactor.DocumentUploadApi
import com.zenmeria.onboarding.dynamickyc.interactor.DynamicKycApi
import com.zenmeria.onboarding.dynamickyc.interactor.JapaneseIdentityApi
import com.zenmeria.onboarding.dynamickyc.presentation.DynamicKycFlowController
import com.zenmeria.onboarding.dynamickyc.presentation.DynamicKycPresenter

import dagger.Module
import dagger.Provides

@Module
class DynamicKycModule {

    /**
     * The API providers are unscoped, so each injection point calls createService again.
     */
    @Provides
    fun providesDynamicKycApi(@SessionAwareClient serviceFactory: ServiceFactory) =
        serviceFactory.createService(DynamicKycApi::class.java)

    @Provides
    fun providesJapaneseIdentityApi(@SessionAwareClient serviceFactory: ServiceFactory) =
        serviceFactory.createService(JapaneseIdentityApi::class.java)

    @Provides
    fun providesUploadApi(@SessionAwareClient serviceFactory: ServiceFactory) =
        serviceFactory.createService(DocumentUploadApi::class.java)

    /**
     * Scoped, so the activity and all fragments injected by one component share a single
     * controller.
     */
    @DynamicKycScope
    @Provides
    fun providesFileChooserController() = FileChooserController()

    /**
     * Requests for DynamicKycFlowController get the presenter Dagger supplies. Since this binding
     * is scoped, the first presenter returned is reused for every later request in the component.
     */
    @DynamicKycScope
    @Provides
    fun providesDynamicKycFlowController(presenter: DynamicKycPresenter): DynamicKycFlowController = presenter
}
