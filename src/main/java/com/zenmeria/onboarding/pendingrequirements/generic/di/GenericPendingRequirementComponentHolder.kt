/*
 * Keeps one subcomponent per activity by storing it in an AndroidViewModel. It therefore survives
 * configuration changes, and scoped objects are shared by everything injected from it.
 */
package com.zenmeria.onboarding.pendingrequirements.generic.di

import android.app.Application

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders

import com.zenmeria.onboarding.OnboardingParentApp

class GenericPendingRequirementComponentHolder(app: Application) : AndroidViewModel(app) {
    /**
     * The cast throws if the Application is not an OnboardingParentApp.
     */
    private val component: GenericPendingRequirementComponent =
        (app as OnboardingParentApp).parentComponent.onboardingComponent().genericPendingRequirementComponent()

    companion object {
        @JvmStatic
        fun getInstance(activity: FragmentActivity): GenericPendingRequirementComponent {
            // The same activity gets the same holder, and so the same component, until its
            // ViewModel store is cleared.
            return ViewModelProviders.of(activity).get(GenericPendingRequirementComponentHolder::class.java).component
        }
    }
}
