/*
 * Dagger subcomponent that injects the upgrade form, confirm dialog, status bar fragment and
 * splash activity. Its bindings come from ProfessionalStatusUpgradeModule, and bindings marked
 * ProfessionalStatusUpgradeScope are held once per component instance. Screens get it through
 * ProfessionalStatusComponentHolder.from.
 */
package com.zenmeria.onboarding.professionalstatus.di

import dagger.Subcomponent

import com.zenmeria.onboarding.professionalstatus.presentation.ProfessionalStatusUpgradeConfirmDialogFragment
import com.zenmeria.onboarding.professionalstatus.presentation.ProfessionalStatusUpgradeFormFragment
import com.zenmeria.onboarding.professionalstatus.presentation.ProfessionalStatusUpgradeSplashScreenActivity
import com.zenmeria.onboarding.professionalstatus.presentation.ProfessionalUpgradeStatusBarFragment

@ProfessionalStatusUpgradeScope
@Subcomponent(modules = [ProfessionalStatusUpgradeModule::class])
interface ProfessionalStatusComponent {

    fun inject(target: ProfessionalStatusUpgradeFormFragment)
    fun inject(target: ProfessionalStatusUpgradeConfirmDialogFragment)
    fun inject(target: ProfessionalUpgradeStatusBarFragment)
    fun inject(target: ProfessionalStatusUpgradeSplashScreenActivity)
}
