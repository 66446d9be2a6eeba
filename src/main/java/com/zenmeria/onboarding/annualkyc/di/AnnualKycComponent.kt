/*
 * One component instance injects both the annual KYC activity and its form fragment, so any object
 * scoped to it is shared between them.
 */
package com.zenmeria.onboarding.annualkyc.di

import com.zenmeria.onboarding.annualkyc.presentation.AnnualKycActivity
import com.zenmeria.onboarding.annualkyc.presentation.AnnualKycFormFragment
import dagger.Subcomponent

@AnnualKycScope
@Subcomponent(modules = [AnnualKycModule::class])
interface AnnualKycComponent {
    fun inject(activity: AnnualKycActivity)
    fun inject(fragment: AnnualKycFormFragment)
}
