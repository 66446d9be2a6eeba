/*
 * Declares the Dagger subcomponent for the dynamic KYC flow. Bindings come from DynamicKycModule,
 * and scoped ones live as long as one component instance. It injects the activity and three
 * fragments, and it also exposes the file-chooser and error-handling graphs.
 */
package com.zenmeria.onboarding.dynamickyc.di

import dagger.Subcomponent

import com.ig.android.core.base.error.ErrorHandlingComponent
import com.ig.android.core.filechooser.FileChooserComponent
import com.zenmeria.onboarding.dynamickyc.presentation.DynamicKycActivity
import com.zenmeria.onboarding.dynamickyc.presentation.DynamicKycDocumentFragment
import com.zenmeria.onboarding.dynamickyc.presentation.DynamicKycDocumentUploadFragment
import com.zenmeria.onboarding.dynamickyc.presentation.DynamicKycRequirementsFragment

/**
 * Any binding marked DynamicKycScope is created once per instance of this subcomponent.
 */
@DynamicKycScope
@Subcomponent(modules = [DynamicKycModule::class])
interface DynamicKycComponent : FileChooserComponent, ErrorHandlingComponent {

    fun inject(target: DynamicKycActivity)

    fun inject(target: DynamicKycRequirementsFragment)

    fun inject(target: DynamicKycDocumentUploadFragment)

    fun inject(target: DynamicKycDocumentFragment)
}
