/*
 * Builds the submit-URN subcomponent from the application's onboarding component once per holder;
 * component() fetches the holder from the activity's view model store, so every call for the same
 * activity returns the same component.
 */
package com.zenmeria.onboarding.submiturn.di

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders
import com.zenmeria.onboarding.OnboardingParentApp

/**
 * Keeps the component, and the interactor's pending submission with it, across configuration
 * changes.
 */
class SubmitUrnComponentHolder(app: Application) : AndroidViewModel(app) {

    private val component: SubmitUrnComponent =
        (app as OnboardingParentApp).parentComponent.onboardingComponent().submitUrnComponent()

    companion object {
        fun component(activity: FragmentActivity): SubmitUrnComponent =
            ViewModelProviders.of(activity).get(SubmitUrnComponentHolder::class.java).component
    }
}
