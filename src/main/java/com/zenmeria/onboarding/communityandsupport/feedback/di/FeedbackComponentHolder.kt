/*
 * Keeps one FeedbackComponent per activity inside a ViewModel so the same component outlives
 * configuration changes; from() gets or creates the holder through ViewModelProviders and returns
 * its component.
 */
package com.zenmeria.onboarding.communityandsupport.feedback.di

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders
import com.zenmeria.onboarding.OnboardingParentApp

class FeedbackComponentHolder(app: Application) : AndroidViewModel(app) {

    /**
     * Throws ClassCastException if the Application is not an OnboardingParentApp.
     */
    private val component = (app as OnboardingParentApp).parentComponent.onboardingComponent().feedbackComponent()

    companion object {

        fun from(activity: FragmentActivity): FeedbackComponent =
            ViewModelProviders.of(activity)
                .get(FeedbackComponentHolder::class.java).component
    }
}
