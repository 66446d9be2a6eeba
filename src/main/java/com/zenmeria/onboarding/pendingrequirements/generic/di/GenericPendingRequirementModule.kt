/*
 * Bindings for the generic pending-requirement subcomponent. The form presenter serves as the
 * event listener, and the app device data factory serves as the interop data factory. The module
 * also supplies the CST flag and one file chooser controller per component.
 */
package com.zenmeria.onboarding.pendingrequirements.generic.di

import com.ig.android.core.filechooser.FileChooserController
import com.zenmeria.onboarding.pendingrequirements.AppDeviceDataFactory
import com.zenmeria.onboarding.pendingrequirements.generic.presentation.GenericPendingRequirementEventListener
import com.zenmeria.onboarding.pendingrequirements.generic.presentation.GenericPendingRequirementFormPresenter
import com.zenmeria.onboarding.web.AppDeviceData
import com.zenmeria.onboarding.web.CstRequired
import com.zenmeria.onboarding.web.InteropDataFactory

import dagger.Module
import dagger.Provides

@Module
class GenericPendingRequirementModule {

    /**
     * The interop listener's cancel events therefore land on the presenter.
     */
    @Provides
    fun provideGenericPendingRequirementEventListener(
        genericPendingRequirementFormPresenter: GenericPendingRequirementFormPresenter
    ): GenericPendingRequirementEventListener = genericPendingRequirementFormPresenter

    @Provides
    fun provideInteropDataFactory(factory: AppDeviceDataFactory): InteropDataFactory<AppDeviceData> = factory

    @Provides
    @CstRequired
    fun provideIsCstRequired(): Boolean = true

    /**
     * Scoped, so the activity and fragment injected from the same component share one controller.
     */
    @GenericPendingRequirementScope
    @Provides
    fun providesFileChooserController() = FileChooserController()

}
