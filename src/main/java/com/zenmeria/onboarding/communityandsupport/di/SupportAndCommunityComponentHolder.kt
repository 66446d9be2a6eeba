/*
 * Builds the support subcomponent from the application's parent component and stores it in an
 * AndroidViewModel belonging to an activity.
 */
package com.zenmeria.onboarding.communityandsupport.di

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders
import com.zenmeria.onboarding.OnboardingParentApp

/**
 * One component per activity, kept across configuration changes.
 */
class SupportAndCommunityComponentHolder(app: Application) : AndroidViewModel(app) {

    /**
     * The cast throws ClassCastException if the application does not implement
     * OnboardingParentApp.
     */
    private val component: SupportAndCommunityComponent =
        (app as OnboardingParentApp).parentComponent.onboardingComponent().supportAndCommunityComponent()

    companion object {
        // Repeated calls with the same activity get the same holder, so everything injected from
        // one activity shares scoped instances.
        fun getComponent(activity: FragmentActivity): SupportAndCommunityComponent =
            ViewModelProviders.of(activity).get(SupportAndCommunityComponentHolder::class.java).component
    }
}
