/*
 * Keeps one ProfessionalStatusComponent per activity inside an AndroidViewModel, so the component
 * survives configuration changes and is shared by that activity's fragments.
 */
package com.zenmeria.onboarding.professionalstatus.di

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders
import com.zenmeria.onboarding.OnboardingParentApp

class ProfessionalStatusComponentHolder(app: Application) : AndroidViewModel(app) {
    /**
     * Built once, when the holder is constructed; this cast fails with ClassCastException if the
     * Application is not an OnboardingParentApp.
     */
    private val component: ProfessionalStatusComponent =
        (app as OnboardingParentApp).parentComponent.onboardingComponent().professionalStatusComponent()

    companion object {
        // The default provider factory builds the holder with the Application on first request,
        // and returns the same holder afterwards.
        fun from(activity: FragmentActivity): ProfessionalStatusComponent {
            return ViewModelProviders.of(activity).get(ProfessionalStatusComponentHolder::class.java).component
        }
    }
}
