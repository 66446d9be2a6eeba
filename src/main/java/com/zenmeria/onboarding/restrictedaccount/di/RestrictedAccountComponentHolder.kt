/*
 * Holds a restricted-account subcomponent built from the application's onboarding component inside
 * a view model, so objects in RestrictedAccountScope last as long as the activity's view model
 * store.
 */
package com.zenmeria.onboarding.restrictedaccount.di

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders
import com.zenmeria.onboarding.OnboardingParentApp

/**
 * Keeps one component per activity across configuration changes.
 */
class RestrictedAccountComponentHolder(app: Application) : AndroidViewModel(app) {

    /**
     * Throws ClassCastException if the application is not an OnboardingParentApp.
     */
    private val component: RestrictedAccountComponent =
        (app as OnboardingParentApp).parentComponent.onboardingComponent().restrictedAccountComponent()

    companion object {
        fun get(activity: FragmentActivity): RestrictedAccountComponent =
            ViewModelProviders.of(activity).get(RestrictedAccountComponentHolder::class.java).component
    }
}
