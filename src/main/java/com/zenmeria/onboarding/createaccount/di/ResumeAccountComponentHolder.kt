/*
 * Keeps the resume subcomponent in an activity-scoped ViewModel and builds it eagerly when the
 * holder is created. Unlike the create holder, it takes no settings.
 */
package com.zenmeria.onboarding.createaccount.di

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProviders
import com.zenmeria.onboarding.OnboardingParentApp

class ResumeAccountComponentHolder(app: Application) : AndroidViewModel(app) {

    /**
     * The cast throws ClassCastException unless the Application implements OnboardingParentApp;
     * because this runs in the constructor, the error surfaces on the first getComponent call.
     */
    private val component: ResumeAccountComponent = (app as OnboardingParentApp)
            .parentComponent
            .onboardingComponent()
            .resumeAccountComponent()

    companion object {
        fun getComponent(activity: FragmentActivity): ResumeAccountComponent =
                ViewModelProviders.of(activity).get(ResumeAccountComponentHolder::class.java).component
    }
}
