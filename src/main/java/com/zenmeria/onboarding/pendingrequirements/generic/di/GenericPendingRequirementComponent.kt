/*
 * Dagger subcomponent for the generic pending-requirement screen. It injects both the activity and
 * its form fragment, and it inherits the file chooser component's members. Bindings under its
 * scope live as long as one component instance.
 */
package com.zenmeria.onboarding.pendingrequirements.generic.di

import dagger.Subcomponent
import com.ig.android.core.filechooser.FileChooserComponent
import com.zenmeria.onboarding.pendingrequirements.generic.presentation.GenericPendingRequirementActivity
import com.zenmeria.onboarding.pendingrequirements.generic.presentation.GenericPendingRequirementFormFragment

@GenericPendingRequirementScope
@Subcomponent(modules = [GenericPendingRequirementModule::class])
interface GenericPendingRequirementComponent: FileChooserComponent {

    fun injectActivity(genericPendingRequirementActivity: GenericPendingRequirementActivity)
    fun injectFragment(genericPendingRequirementFormFragment: GenericPendingRequirementFormFragment)
}
